import java.awt.EventQueue;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ReOrderer {

	
	String name;
	String strSource;
	String format;
	String regular;
	String choice;
	FileWriter fw;
	File file;
	FileReader fr;
	BufferedReader br;
	Path sourceDir;
	boolean useRegular;
	private JFrame frame;

	/*
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ReOrderer window = new ReOrderer();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	
	
	/*
	 *Create|| Renew Application
	 */
	public ReOrderer() throws IOException {
		initialize();
	}

	/*
	 * Initialize || Running the Main Portion of the Application
	 */
	private void initialize() throws IOException {
		//Reading a file as the id-Source Regular
		file=new File("./source.txt");
		fr=new FileReader(file);
		br=new BufferedReader(fr);
		// Only the first line is read. If source.txt is missing,
		// the constructor throws and main prints the trace with no window shown.
		regular=br.readLine();
		br.close();
		
		//Mainframe creat|| Regular JFrame Creation
		frame = new JFrame();
		frame.getContentPane().setBackground(SystemColor.control);
		frame.getContentPane().setLayout(null);
		
		//JLabel Creation
		JLabel wordLabel = new JLabel("Word");
		wordLabel.setBounds(10, 41, 434, 14);
		wordLabel.setFont(new Font("Quicksand Light", Font.BOLD, 16));
		
		//Adding JLabel to JFrame
		frame.getContentPane().add(wordLabel);
		
		//JLabel Creation
		JLabel formatLabel = new JLabel("Format");
		formatLabel.setBounds(10, 81, 434, 14);
		formatLabel.setFont(new Font("Quicksand Light", Font.BOLD, 16));
		
		//Adding JLabel to JFrame
		frame.getContentPane().add(formatLabel);
		
		//TextField Creation
		JTextField wordField = new JTextField();
		wordField.setBounds(113, 41, 132, 20);
		frame.getContentPane().add(wordField);
		wordField.setColumns(10);
		
		//TextField Creation
		JTextField formatField = new JTextField();
		formatField.setBounds(113, 81, 132, 20);
		frame.getContentPane().add(formatField);
		formatField.setColumns(10);
		
		//Button Creation
		JButton enterSourceButton = new JButton("Enter Source");
		enterSourceButton.setBounds(10, 121, 130, 30);
		frame.getContentPane().add(enterSourceButton);
		
		//Button Creation
		JButton regularButton = new JButton("Regular");
		regularButton.setBounds(180, 121, 130, 30);
		frame.getContentPane().add(regularButton);
		
		//Button Creation
		JButton copy=new JButton ("RoOrder");
		copy.setBounds(170, 270, 100, 30);
		
		//JLabel Creation
		JLabel sourceLabel = new JLabel("Source");
		sourceLabel.setBounds(10, 176, 434, 14);
		sourceLabel.setFont(new Font("Quicksand Light", Font.BOLD, 16));
		
		//TextField Creation
		JTextField sourceField = new JTextField();
		sourceField.setBounds(113, 171, 172, 30);
		
		//CheckBox Creation
		JCheckBox checkbox = new JCheckBox("Make It Regular");
		checkbox.setBounds(113, 200, 150, 20);
		
		//Adding Button to JFrame||Register copy Button
		frame.getContentPane().add(copy);
		
		// Enter Source Button Action Listener
		//To Add Required Source Input Components on Condition
		ActionListener showSourceListener=new ActionListener() {
			// These components are created ahead of time but added only here, so the Source field
			// and checkbox show only after Enter Source is clicked.
			public void actionPerformed(ActionEvent e) {
				// Adding Required Components to JFrame 
				frame.getContentPane().add(sourceLabel);
				frame.getContentPane().add(sourceField);
				sourceField.setColumns(10);
				frame.getContentPane().add(checkbox);	 //to Make Regular Field
				frame.getContentPane().repaint();
				
			}
		};
		
		//set Source Button Action listener
		enterSourceButton.addActionListener(showSourceListener);
		
		//Copy Button Action Listener
		ActionListener copyListener= new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				
				// Once the Regular button has set useRegular, it stays true for the rest of the run, so
				// later clicks keep the regular folder and ignore the Source field.
				if (useRegular==false) {
				strSource=sourceField.getText();					//StringValue of Source
				 sourceDir=Paths.get(strSource);					//Line Of Source in Path
				}
				
				name=wordField.getText();							//StringValue of Name
				format=formatField.getText();						//StringValue of Format
				
				//specifying Targeted Output Location
				Path targetDir=Paths.get("E:\\Output");			
				
				//Condition To Make Regular
				if(checkbox.isSelected() && strSource!=null) 
				{
					// The saved text is strSource, which still holds the last typed source even
					// when the Regular button chose the folder, so source.txt may not match the
					// folder used for this copy. If Regular was clicked before any copy read the
					// Source field, strSource is null and source.txt is left as it is.
					regular=strSource;								//Set as regular
					// Writing to File
					try {
						System.out.println("gggggggg");             //just to confirm this exc main function
					// This write replaces the whole of source.txt, so the next start reads this
					// text back as the regular source.
					fw=new FileWriter("./source.txt");
					fw.write(strSource);
					fw.close();
					}catch(IOException exx) {
						
						exx.printStackTrace();
					}
				}
				
					//Putting The Files to Target Location in a Desired Format
					// Each character of the word is a file name: the word "abc" with format "png"
					// copies a.png, b.png and c.png. A repeated letter copies the same file again,
					// and an empty word copies nothing.
					for(int i=0;i<name.length();i++) {
						Path source=sourceDir.resolve(name.charAt(i)+"."+format);
						System.out.println(sourceDir);
						 Path target=targetDir.resolve(name.charAt(i)+"."+format);
						 try {
							// A missing file only prints a trace and the loop goes on with the
							// next character. REPLACE_EXISTING lets a later run overwrite earlier
							// output.
							Files.copy(source,target,StandardCopyOption.REPLACE_EXISTING);
						} catch (IOException er) {
							er.printStackTrace();
						}
					}
				
			}
			
		};
		copy.addActionListener(copyListener);
		
		//Regular Button Action Listener
		ActionListener regularListener=new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				// regular is the first line of source.txt, or null if that file was empty.
				// Paths.get throws on null, so useRegular stays false in that case.
				sourceDir=Paths.get(regular);						//Line Of Source in Path from the Regular Source id
				useRegular=true;
				
			}
		};
		regularButton.addActionListener(regularListener);
		
		//Pack and Set JFrame
		frame.pack();
		frame.getContentPane().revalidate();
		frame.setBounds(300, 300, 800, 500);
		frame.setTitle("ReOrder");
		frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);				//Closable JFrame
		frame.setVisible(true);
		
	}
}
