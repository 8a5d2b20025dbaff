/*
 * Launches a visual explain for the SQL string under the cursor in a Java editor. run parses the
 * editor's compilation unit and locates the cursor through the SQL analyzer. It stops silently
 * unless the project has the data nature, a connection profile and a reestablished connection. A
 * literal in an annotation's key-value pair is explained only when it is the sql member of one of
 * three annotation types named by DataCorePlugin; a literal anywhere else is explained directly.
 */
package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.visualexplain.common.viewer.popup.LaunchVisualExplainFromEditorAction;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jface.action.IAction;

/**
 * This action is used to launch the visual explain when the analyze returns
 * a string literal.
 *
 */
public class LaunchVisualExplainAction extends AbstractD0AssistAction {


	/*
	 * ---------------------------------------------------
	 * Public Methods
	 * ---------------------------------------------------
	 */
	
	public void run(IAction action) {
		
		try {
		    // The source is parsed into an AST first, because the analyzer is given that AST to
		    // find the string literal at the cursor.
		    ICompilationUnit cu = EditorHelper.getCompilationUnit(fTargetPart);
		    CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);
		    
		    SQLAnalyzer analyzer = 
		        EditorHelper.determineInsertPosition(fTargetPart, astCu);
			
			// These checks run after parsing, and each failing one returns without any message.
			if(project == null || ! ProjectHelper.projectHasDataNature(project))
			    return;
			
			// The profile is stored in the inherited conProfile field and also used here.
			conProfile = ProjectHelper.getConnectionProfile(project, true);
			if(conProfile == null)
			    return;

			// by establishing a new connection we assure that the connection
			// contains our default schema and path correctly
			ConnectionInfo conInfo = Utils.reestablishConnection(
					conProfile, true, true);
			if(conInfo == null)
				return;
			
			if (analyzer.isInStringLiteral()) {
			    StringLiteral stringLiteral = analyzer.getStringLiteral();
			    
	            ASTNode parent = analyzer.getStringLiteral().getParent();
                //check to see if the literal is a member value of an annotation
                if(parent instanceof MemberValuePair && parent.getParent() instanceof NormalAnnotation){
                    NormalAnnotation anno = (NormalAnnotation)parent.getParent();
                    
                    //make sure that this is an annotation attribute named sql
                    if(!((MemberValuePair)parent).getName().getFullyQualifiedName().equals("sql"))//$NON-NLS-1$
                        return;
                    
                    IAnnotationBinding binding = anno.resolveAnnotationBinding();
                    // An unresolved annotation type gives a null binding, and nothing is launched.
                    if(binding == null)
                        return;
                    String aName = binding.getAnnotationType().getQualifiedName();
                    
                    // A sql member of any other annotation type does nothing and shows no error.
                    if(aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME) ||
                            aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME) ||
                            aName.equals(DataCorePlugin.CALL_ANNOTATION_NAME)){
                        launchVisualExplain(stringLiteral, conInfo); 
                    }
                }else
                    launchVisualExplain(stringLiteral, conInfo);   

            }else{
		        // An error dialog appears only when the cursor is not inside a string literal.
		        Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ResourceLoader.LaunchVisualExplainAction_NotStringLiteral);
		    }	
		} catch (CoreException e) {
			DataUIPlugin.writeLog(e);
		}
	}

    protected void launchVisualExplain(StringLiteral stringLiteral,
            ConnectionInfo conInfo) {
        // The complete statement is assembled from the literal; a null result shows a separate
        // error and launches nothing.
        String sqlStmt = StringLiteralHelper.getCompleteString(stringLiteral);
        if(sqlStmt != null){
        	LaunchVisualExplainFromEditorAction launchAction = new LaunchVisualExplainFromEditorAction(conInfo, sqlStmt);
        	// The explain action receives the connection and statement through its constructor and
        	// is run with a null argument.
        	launchAction.run(null);
        }else{
            Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ResourceLoader.LaunchVisualExplainAction_NotAllStringLiterals);
        }
    }

}
