/*
 * Imports reference files into a workspace project. The user picks the project, the reference type
 * and the source on the first page and the files on the second. On finish, each listed file is
 * written into the project under a name whose extension comes from the chosen type. Existing files
 * trigger an overwrite prompt, and the overwriteAll, overwriteNO_All and overwrite_Cancel flags
 * carry an "all" or "cancel" answer across the rest of the batch. Copybook, schema and SQL files
 * are then rewritten on disk, and the project is converted. init must run before addPages, because
 * the pages are built from the workbench and selection it stores.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class ImportReferenceWizard extends WizardWithHelp implements IImportWizard
{
    /**
     * Banner image shown on every page, set as the default page image in the constructor.
     */
    static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("reference.gif"); //$NON-NLS-1$
    
    /**
     * Both are set by init and passed to the pages in addPages.
     */
    protected IWorkbench workbench;
    protected IStructuredSelection selection;
    
    /**
     * Both pages are created in addPages, so every method that touches them assumes the wizard's
     * pages already exist.
     */
    protected ImportReferenceSelectionPage selection_page = null;
    protected ImportReferenceSelectionPage2 selection_page2 = null;
                
    /**
     * Extensions chosen by getFileName from the first page's type code (0 to 6).
     */
    private	static final String	SCHEMA_EXT		= ".sch"; //$NON-NLS-1$
    private	static final String	SUBSCHEMA_EXT	= ".sub"; //$NON-NLS-1$
    private	static final String	DBD_EXT			= ".dbd"; //$NON-NLS-1$
    private	static final String	COBOL_EXT		= ".cpy"; //$NON-NLS-1$
    private	static final String	PL1_EXT			= ".inc"; //$NON-NLS-1$
    private	static final String	SQL_EXT			= ".sql";   //$NON-NLS-1$
    private	static final String	MTO_EXT			= ".mto"; //$NON-NLS-1$
    /**
     * Progress group created in init and passed to every refresh and create call on workspace
     * resources.
     */
    protected IProgressMonitor progress = null;
    /**
     * Set by answers to the overwrite prompt in createFile. Once set, overwriteAll and
     * overwriteNO_All apply to every later existing file on this wizard. performFinish resets only
     * overwrite_Cancel.
     */
    private boolean overwriteAll = false;
    private boolean overwriteNO_All = false;
    private boolean overwrite_Cancel = false;
    
    /**
     * Reuses the plugin's "ImportResourceWizard" dialog-settings section and creates it on first
     * use, so values saved by saveWidgetValues are restored next time.
     */
    public ImportReferenceWizard()
    {
        IDialogSettings settings = DB2CACUIPlugin.getDefault().getDialogSettings(); 
        IDialogSettings section = settings.getSection("ImportResourceWizard");     //$NON-NLS-1$
      
        if (section == null)
        	section = settings.addNewSection("ImportResourceWizard");        //$NON-NLS-1$
        setDialogSettings(section);
        
        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
    }
    
    /**
     * For opening the wizard directly rather than through the import menu. It calls init itself so
     * the fields the pages need are set before addPages.
     */
    public ImportReferenceWizard(IWorkbench workbench, IStructuredSelection currentSelection)
	{
		this();
		selection = currentSelection;
		init(workbench, currentSelection);
	}

    @Override
	public void addPages()
    {
     //      create and add the pages
    	selection_page = new ImportReferenceSelectionPage(workbench, selection);
    	selection_page2 = new ImportReferenceSelectionPage2(selection);
       
        addPage(selection_page);
        addPage(selection_page2);
    }
    
    /**
     * Leaving the first page refreshes its reference entries when the host level is 1 and the path
     * was edited. The wizard moves to the file list only if that produced entries; otherwise it
     * stays on the first page.
     */
    @Override
    public IWizardPage getNextPage(IWizardPage page)
    {
   	 	if (page instanceof ImportReferenceSelectionPage)
   	 	{
   	 		if(selection_page.getHostLevel() == 1 && selection_page.isFilePathEntryChanged())
   	 			selection_page.runReferenceEntryOperation();
   	 		if (selection_page.isReferenceEntryFlag())
   	 			return selection_page2;
   	 		else
   	 			return selection_page;
   	 	}
   	 	
	   	return super.getNextPage(page);	   	 	
    }
    
    @Override
    public boolean performFinish() 
    {
    	// Finishing repeats the refresh done in getNextPage, because Finish can be pressed without
    	// pressing Next after editing the path.
    	if(!selection_page.getFieldHandler().validateInput())
    		return false;
        
    	if(selection_page.getHostLevel() == 1  && selection_page.isFilePathEntryChanged() )
    	{
    	 	selection_page.runReferenceEntryOperation();
    	}   
    	if (selection_page.isReferenceEntryFlag())
    	{
    		selection_page.addProjectClassicNature();
    		String path = selection_page.getProjectName();
    		// The project name is looked up as a workspace member. The cast assumes it resolves to
    		// a container.
    		IContainer container = (IContainer)ResourcesPlugin.getWorkspace().getRoot().findMember(path);
    		// The keys are the source file names. Each is handed to initFilePath before
    		// getFileContent, so the content stream always matches the current key.
    		Hashtable importedFiles = selection_page2.getFilesList();
    		Enumeration eNum = importedFiles.keys();
    		String fileName = null;
    		IFile newTxtFile = null;
    		// The loop stops at the first Cancel answer. Files written before it stay in the
    		// project.
    		while(eNum.hasMoreElements()  && overwrite_Cancel == false)
    		{
    			fileName = (String) eNum.nextElement();
    			selection_page2.initFilePath(fileName);
    			fileName = getFileName(fileName);
    			// newTxtFile holds only the last call's result. If the last file is skipped it is
    			// null and nothing is revealed, even when earlier files were written.
    			newTxtFile = createFile(container,fileName, selection_page2.getFileContent());
    		}
    		// The cancel flag is cleared so a later Finish attempt starts prompting again.
    		// Returning false keeps the wizard open.
    		if (overwrite_Cancel)
    		{
    			overwrite_Cancel = false;
    			return false;
    		}
			try {
				ClassicConstants.convertProject(container.getProject());
			} catch (CoreException e1) 
			{
				// A conversion failure is only logged; the import still counts as finished.
				LogUtils.getInstance().writeTrace(e1.getMessage(), e1); 
			}
			selection_page.performCancel();
			if ( newTxtFile != null )
				ClassicConstants.selectAndReveal(newTxtFile, PlatformUI.getWorkbench().getActiveWorkbenchWindow(), getShell());
			selection_page.saveWidgetValues();
			return true;
    	}
		return false;
    }

    /**
     * Returns the created file, or null when the container is missing, the user declined, or the
     * workspace raised a CoreException.
     */
    public IFile createFile(IContainer container, String fileName, InputStream input)
    {	
    	
    	if ( container.exists() )
        {
        	boolean createFile = true;
        	IFile newTxtFile = container.getFile(new Path(fileName));
        	// The path on disk is needed because existence checks and deletion go through java.io
        	// rather than the workspace API.
        	File file = new File(newTxtFile.getLocation().toOSString());
        		
        	try 
        	{        		
        		// No prompt is shown when the first page allows silent overwrites or the file is
        		// new.
        		if (file.exists() && selection_page.isOverwrightWithoutWarning()==false)
        		{
        			// After an "all" answer, later files reuse it: "no to all" skips them and "yes
        			// to all" leaves createFile true.
        			if (overwriteAll || overwriteNO_All || overwrite_Cancel)
        			{
        				if (overwriteNO_All)
        					createFile = false;
        			}
        			else
        			{        				
        				String s = NLS.bind(Messages.ImportReferenceWizard_4, new Object[] { fileName, container.getName() });
        				String overwriteResponse = ClassicConstants.queryOverwrite(Messages.OVERWRITE_TITLE, s);
        				
        				// YES overwrites this file only. ALL overwrites this and every later file.
        				// NO skips this file. NOALL skips this and later existing files. CANCEL
        				// skips it and stops the loop in performFinish.
        				if (overwriteResponse.equals("YES"))     //$NON-NLS-1$
        				{ //do nothing.
        				} 
        				else 
        				{
        					if (overwriteResponse.equals("ALL")) //$NON-NLS-1$
        					{
        						overwriteAll = true;
        					} 
        					else 
        					{
        						if (overwriteResponse.equals("NO")) //$NON-NLS-1$
        						{
        							createFile = false;
        						} 
        						else 
        						{
        							if (overwriteResponse.equals("NOALL")) //$NON-NLS-1$
        							{
        								createFile = false;
        								overwriteNO_All = true;
        							} 
        							else 
        							{
        								if (overwriteResponse.equals("CANCEL")) //$NON-NLS-1$
        								{
        									createFile = false;
        									overwrite_Cancel = true;
        								}
        							}
        						}
        					}
        				}
        			}

        		}
        		if (createFile)
        		{
        			// The old file is deleted on disk and both resources are refreshed, so the
        			// workspace drops it and create does not fail because the resource already
        			// exists.
        			if (file.exists())
        			{
        				file.delete();
        				container.refreshLocal(IFile.DEPTH_INFINITE, progress);
        				newTxtFile.refreshLocal(IFile.DEPTH_INFINITE, progress);	
        			}
        					 
        			newTxtFile.create(input, true, progress);
        			
        			// The post-processing writes straight to disk, so the second refresh is what
        			// brings the rewritten content back into the workspace.
        			validateFileContents(newTxtFile.getLocation().toOSString());
        			container.refreshLocal(IFile.DEPTH_INFINITE, progress);
        			newTxtFile.refreshLocal(IFile.DEPTH_INFINITE, progress);

        		}
         	    else
        			newTxtFile = null;
        	
        		return newTxtFile;
        	}
        	catch (CoreException e) 
        	{
				LogUtils.getInstance().writeTrace(e.getMessage(), e); 
				return null;
        	} 
        }
        return null;
    }
    
    
	public void init(IWorkbench workbench, IStructuredSelection currentSelection)
	{
		this.workbench = workbench;
		selection = currentSelection;
		setWindowTitle(Messages.IMPORT_REFERENCE);
    	setNeedsProgressMonitor(true);
    	// A progress group from the job manager serves as the monitor for all resource operations
    	// in createFile.
    	progress = Job.getJobManager().createProgressGroup();
	}
	 
    @Override
    public boolean performCancel() 
    {
   	 	selection_page.performCancel();
   	 	return super.performCancel();
    }
    
    
    /**
     * Cuts the name at its first dot, trims it and appends the type's extension. For example, "
     * CUST.data.txt " with type 2 becomes "CUST.cpy", and "PAYROLL" with type 6 becomes
     * "PAYROLL.sql".
     */
    protected String getFileName(String item) 
    {
    	
        int ext = item.indexOf("."); //$NON-NLS-1$

        switch(selection_page.getDBType())
        {
	        case 0: // schema
	        	if ( ext != -1 )
		        	item = item.substring(0, ext).trim() + SCHEMA_EXT;				
		        else
		        	item = item.trim() + SCHEMA_EXT;				
	        	break;
	        case 1: // subschema
	          	if ( ext != -1 )
		           	item = item.substring(0, ext).trim() + SUBSCHEMA_EXT;
		        else
		           	item = item.trim() + SUBSCHEMA_EXT;
		       	break;
	        case 2: // COBOL copybook
				if ( ext != -1 )
		           	item = item.substring(0, ext).trim() + COBOL_EXT;		           	
		        else
		           	item = item.trim() + COBOL_EXT;		           	
	           	break;
	        case 3: // DBD
				if ( ext != -1 )
		           	item = item.substring(0, ext).trim() + DBD_EXT;		           	
		        else
		           	item = item.trim() + DBD_EXT;		           	
	           	break;
	        case 4: // MTO
				if ( ext != -1 )
		           	item = item.substring(0, ext).trim() + MTO_EXT;		           	
		        else
		           	item = item.trim() + MTO_EXT;		           	
	           	break;
	        case 5: // PL/I include
				if ( ext != -1 )
		           	item = item.substring(0, ext).trim() + PL1_EXT;		           	
		        else
		           	item = item.trim() + PL1_EXT;		           	
	           	break;
	        case 6: // SQL
				if ( ext != -1 )
		           	item = item.substring(0, ext).trim() + SQL_EXT ;
		        else
		           	item = item.trim() + SQL_EXT ;
	           	break;
 	        	       	
	       // Any other type code keeps the name unchanged apart from trimming.
	       default:
	    
        }
        return item.trim();
    }

    
    @Override
    public void createPageControls(Composite pageContainer)
    {
    	super.createPageControls(pageContainer);
    	ClassicConstants.setInfopopHelp(
    			getShell().getChildren(), "import_refs"); //$NON-NLS-1$
    }
    
    /**
     * Runs after the file is created and before the refresh, rewriting it in place. Other types
     * are left as written.
     */
    private void validateFileContents(String file)
    {
    	// COBOL copybooks and schemas get their binary VALUE clauses rewritten, SQL files their comments
    	if (selection_page.getDBType() == 2 || selection_page.getDBType() == 0)
			validateHexValues(file);
		else if (selection_page.getDBType() == 6)
			replaceNonSQLComments(file);
    	return ;
    }
    
    /**
     * Reads the whole file into memory, then overwrites it. Every line is ended with CRLF,
     * whatever its original ending was.
     */
    private void replaceNonSQLComments(String file)
    {
        BufferedReader rdr =null;
        FileReader fRdr = null;
		String oneRecLine = null;
		StringBuffer buf = new StringBuffer();
		FileWriter fWrite = null;
               
		try
        {                        
			fRdr = new FileReader(file);
	        rdr = new BufferedReader(fRdr);
        
	        do
	        {
	          	oneRecLine = rdr.readLine();
	          if (oneRecLine != null )
	          {	
	        	 
	             // A leading asterisk becomes an SQL line comment: "* totals" becomes "-- totals".
	             // Empty lines are checked for length first so charAt cannot fail.
	             if(oneRecLine.length() > 0 && oneRecLine.charAt(0) == '*')
	            	oneRecLine = "--" + oneRecLine.subSequence(1, oneRecLine.length()); //$NON-NLS-1$
	            	
	             buf.append(oneRecLine + "\r\n"); //$NON-NLS-1$
	          }
	          
	         }
	        while (oneRecLine != null);
	      
	        rdr.close();
	        fRdr.close();
	               
	        // The reader is closed before the writer opens, because the same file is truncated and
	        // rewritten.
	        fWrite = new FileWriter(file);
	        fWrite.write(buf.toString());
	        fWrite.flush();							
	        fWrite.close();	           
	        
	        buf = null;
	        oneRecLine = null;
	        rdr = null;
	        fRdr = null;        
	        fWrite = null;        
        
        }
        catch(IOException ex)
        {
        	LogUtils.getInstance().writeTrace(ex.getMessage(), ex);	
   	  
        	buf = null;
	        oneRecLine = null;
	        rdr = null;
	        closeQuietly(fRdr);
	        closeQuietly(fWrite);
	        fRdr = null;        
	        fWrite = null;
        }
    }
    
    
    /**
     * Finds clauses whose literal contains a byte of 0x00 or 0xFF and replaces the literal with
     * LOW-VALUES or HIGH-VALUES, prefixed by a marker line. All other lines are copied with CRLF
     * endings.
     */
    private void validateHexValues(String file)
    {
    	BufferedReader rdr =null;
        FileReader fRdr = null;
		String oneRecLine = null;
		StringBuffer buf = new StringBuffer();
		StringBuffer bufValue = new StringBuffer();
		FileWriter fWrite = null;
        int index = 0;
        String sValue = null;
		String sLHValue = null;
		boolean bValue = false;
		
		try
        {                        
			fRdr = new FileReader(file);
	        rdr = new BufferedReader(fRdr);
        
	        do
	        {
	          	oneRecLine = rdr.readLine();
	          if (oneRecLine != null )
	          {	
	        	// Check the Record Line for Hex values
	        	index = oneRecLine.toUpperCase().indexOf("VALUE"); //$NON-NLS-1$
	        	if (index > -1)
	        	{
	        		// If "VALUE" ends the line or leaves one character after it, the literal is
	        		// taken from the next line, which is consumed and joined to this one; if that
	        		// read hits end of file, the literal is taken as empty.
	        		if ( (index + 5) >= (oneRecLine.length()-1))
	        		{
	        			sValue = rdr.readLine();
	        			if (sValue != null)
	        				oneRecLine = oneRecLine + "\r\n" + sValue ; //$NON-NLS-1$
	        			else
	        				sValue = ""; //$NON-NLS-1$
	        		}
	        		else
	        			sValue = oneRecLine.substring(index + 5, oneRecLine.length()- 1).trim();
	        		
	        		// When VALUE is followed by two or more characters, the literal is the text
	        		// after it without the line's last character, trimmed. For example, "VALUE
	        		// 'A'." yields "'A'". The check below covers the text up to that last
	        		// character, or the whole following line when that line was used.
	        		byte[] bb = sValue.getBytes();
	        		for (int i=0; i < sValue.length(); i++)
	        		{
	        			// Bytes come from the platform default encoding. The first 0x00 or 0xFF
	        			// found decides the replacement and ends the scan.
	        			if (bb[i] == 0x00)
	        			{
	        				bValue = true;
	        				sLHValue = "LOW-VALUES.\r\n"; //$NON-NLS-1$
	     				break;
	        			}
	        			else if ((bb[i] & 0xff) == 0xff)
	        			{
	        				bValue = true;
	        				sLHValue  = "HIGH-VALUES.\r\n"; //$NON-NLS-1$
	        				break;
	        			}
	        		}
	        	}
	        	
	        	// bValue can only be true when the line held VALUE, so index here is that line's
	        	// position of VALUE.
	        	if (bValue)
	        	{
	        		// Pads with index spaces so the replacement starts in the column where VALUE
	        		// was. If VALUE began at position 20, "HIGH-VALUES." follows 20 spaces.
	        		for(int i = 0; i < index; i++)
	        			bufValue.append(" ");	        			 //$NON-NLS-1$
	        		
	        		bufValue.append(sLHValue);
	        		// The asterisk falls in column 7, which fixed-format COBOL reads as a comment
	        		// indicator. The first six characters fill the sequence area.
	        		buf.append("777777***Modified binary value clause by Import Wizard ****\r\n");	 //$NON-NLS-1$ 
		        	// Keeps the line only up to and including VALUE. When the next line was joined
		        	// on, that next line is dropped along with the old literal.
		        	buf.append(oneRecLine.substring(0,oneRecLine.toUpperCase().indexOf("VALUE") + 5) + "\r\n");	        		 //$NON-NLS-1$ //$NON-NLS-2$
		        	buf.append(bufValue.toString());
		        	bValue = false;
		        	bufValue = new StringBuffer();
	        	}
	        	else
	        		buf.append(oneRecLine + "\r\n"); //$NON-NLS-1$
	          }
	          
	         }
	        while (oneRecLine != null);
	      
	        rdr.close();
	        fRdr.close();
	               
	        fWrite = new FileWriter(file);
	        fWrite.write(buf.toString());
	        fWrite.flush();							
	        fWrite.close();	           
	        
	        buf = null;
	        oneRecLine = null;
	        rdr = null;
	        fRdr = null;        
	        bufValue = null;
	        fWrite = null;
        }
        catch(IOException ex)
        {
        	LogUtils.getInstance().writeTrace(ex.getMessage(), ex);	
   	  
        	buf = null;
	        oneRecLine = null;
	        rdr = null;       
	        closeQuietly(fRdr);
	        closeQuietly(fWrite);
	        bufValue = null;
	        fRdr = null;        
	        fWrite = null;
        }
        finally
        {
        	// Closing again after a successful close or after the catch is harmless, since
        	// closeQuietly ignores null and logs any failure.
        	closeQuietly(rdr);
        	closeQuietly(fRdr);
        	closeQuietly(fWrite);
        }
    }
    
    /**
     * Lets cleanup go on after a failed close. The failure is logged, not thrown.
     */
    private static void closeQuietly(Closeable c)
    {
        if (c != null)
        {
        	try
        	{
        		c.close();
        	}
        	catch (IOException e)
        	{
        		LogUtils.getInstance().writeTrace(e.getMessage(), e);
        	}
        }
    }
    
    /**
     * The same id that createPageControls attaches as infopop help to the shell's children.
     */
    public String getHelpId() 
    {
        return "import_refs"; //$NON-NLS-1$
    }

	public ImportReferenceSelectionPage getSelection_page() {
		return selection_page;
	}

	public ImportReferenceSelectionPage2 getSelection_page2() {
		return selection_page2;
	}
}
