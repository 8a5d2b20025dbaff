/*
 * Builds the three-way compare and merge input from a merge manager's session info. The
 * constructor turns each ancestor, older (right) and newer (left) descriptor whose payload is a
 * String path into a CCDataModelTypedElement, and copies each descriptor's caption into the pane
 * labels. When the session also names a merged output path, one side is made editable, its saves
 * are redirected to that path, and its label gets a merge title. The getters then hand these
 * elements to the compare framework, and getKind reports a conflict whenever an ancestor exists.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager;
import com.ibm.xtools.comparemerge.core.controller.IMergeSessionCompareInput;
import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;

import java.io.File;
import java.text.MessageFormat;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;

@SuppressWarnings("restriction")
public class CCDataModelCompareInput extends ModelCompareRootInput implements IMergeSessionCompareInput{
	
	CCDataModelTypedElement ancestor;
	CCDataModelTypedElement left;
	CCDataModelTypedElement right;
	CCDataModelTypedElement merge;

	private final AbstractMergeManager mergeManager;

	public CCDataModelCompareInput(AbstractMergeManager mergeManager, CompareItem item) {
		super(null, item, 3, 
				mergeManager.getSessionInfo().getFileType(),
				mergeManager.getSessionInfo().getCompareConfiguration().isLeftEditable(),
				mergeManager.getSessionInfo().getCompareConfiguration().isLeftEditable());
		this.mergeManager = mergeManager;
		MergeSessionInfo info = mergeManager.getSessionInfo();
		String type = info.getFileType();
		String mergePath = null;
		CompareConfiguration config = info.getCompareConfiguration();
		// checkEditable becomes true only when a merged output path exists, and is cleared as soon
		// as a side has been chosen as the merge target.
		boolean checkEditable = false;
		boolean rightIsEditable = false;
		boolean leftIsEditable = false;

		IInputOutputDescriptor desc = info.getMergedOutput();
		if (desc != null) {
			if (desc.getInputOutput() instanceof String) {
				mergePath = (String) desc.getInputOutput();
				checkEditable = true;
			}
		}
		
		desc = info.getAncestorInput();
		if (desc != null) {
			if (desc.getInputOutput() instanceof String) {
				ancestor = new 
					CCDataModelTypedElement(type, info.getCharset(),
							desc);
				config.setAncestorLabel(desc.getCaption());
			}
		}
		
		desc = info.getOlderInput();
		if (desc != null) {
			if (desc.getInputOutput() instanceof String) {
				right = new 
					CCDataModelTypedElement(type, info.getCharset(),
							desc);
				config.setRightLabel(desc.getCaption());
				// The right side is tested first, so when the older input lies in the workspace it
				// wins and the left side is never tested; getFileForLocation returns null for
				// paths outside the workspace.
				if(checkEditable) {
					Path path = new Path((String)desc.getInputOutput());
					IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
					IFile file =root.getFileForLocation(path);
					 if(file != null) {
						 rightIsEditable = true;
						 checkEditable = false;
					 }
				}				
			}
		}
		
		desc = info.getNewerInput();
		if (desc != null) {
			if (desc.getInputOutput() instanceof String) {
				left = new 
				CCDataModelTypedElement(type, info.getCharset(),
							desc);
				config.setLeftLabel(desc.getCaption());
				if(checkEditable) {
					Path path = new Path((String)desc.getInputOutput());
					IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
					IFile file =root.getFileForLocation(path);
					 if(file != null) {
						 leftIsEditable = true;
						 checkEditable = false;
					 }
				}				
			}
		}
		
		CompareConfiguration cc = info.getCompareConfiguration(); 
		// The label fallback decides only when exactly one label is an existing file; when both or
		// neither are, the default below picks the left side.
		if(checkEditable) {
			// Neither side is a workspace file: pick the side whose label names an existing file
			if (cc != null) {
				String leftLabel = cc.getLeftLabel(null);
				String rightLabel = cc.getRightLabel(null);
				if(leftLabel != null && rightLabel != null){
					boolean leftValid = new File(leftLabel).isFile();
					boolean rightValid =new File(rightLabel).isFile();
					if(leftValid && !rightValid){
						leftIsEditable = true;
						checkEditable = false;
					} else if(!leftValid && rightValid){
						rightIsEditable = true;
						checkEditable = false;
					}
				}
			}
			// For example, if both inputs are outside the workspace and both labels name existing
			// files, the left side becomes the merge target.
			if(!leftIsEditable && !rightIsEditable){
				leftIsEditable = true;
			}
		}
		
		// The chosen element keeps reading from its own path, while setSaveTarget sends its writes
		// to the merged output path.
		if (mergePath != null) {
			if (leftIsEditable) {
				left.setEditable(true);
				left.setSaveTarget(mergePath);
				String  title = MessageFormat.format(
						Messages.CCDataModelCompareInput_MERGE_TITLE, new String[] {cc.getLeftLabel(null)});
				cc.setLeftLabel(title);
				cc.setLeftEditable(true);
				merge = left;
			} else {
				right.setEditable(true);
				cc.setRightEditable(true);
				right.setSaveTarget(mergePath);
				String  title = MessageFormat.format(
						Messages.CCDataModelCompareInput_MERGE_TITLE, new String[] {cc.getRightLabel(null)});
				cc.setRightLabel(title);
				merge = right;
			}

			// Showing the ancestor pane at the start gives the merge the common base next to both
			// sides.
			cc.setProperty("org.eclipse.compare.InitiallyShowAncestorPane", new Boolean(
			true));
		}
	}
	
	public AbstractMergeManager getMergeManager() {
		return mergeManager;
	}

	/**
	 * With no compare item, a fixed message title is returned instead of the inherited name.
	 */
	public String getName(){
		if (item!=null){
			return super.getName();
		} else{
			return Messages.CompareWithSourceAction_STRUCTUAL_COMPARE_NO_DIFF_TITLE;
		}
	}
	
	public ITypedElement getAncestor() {
		return ancestor;
	}

	public ITypedElement getLeft() {
		return left;
	}

	public ITypedElement getRight() {
		return right;
	}

	/**
	 * An ancestor input alone makes this a three-way conflict; without one the input reports no
	 * change.
	 */
	public int getKind() {
		if (ancestor!=null){
			return Differencer.CONFLICTING;
		} else {
			return Differencer.NO_CHANGE;
		}
	}

	public CCDataModelTypedElement getMerge() {
		return merge;
	}

	public MergeSessionInfo getSessionInfo() {
		return this.mergeManager.getSessionInfo();
	}
	

}
