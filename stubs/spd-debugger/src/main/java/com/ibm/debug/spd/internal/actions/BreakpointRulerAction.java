// Stand-in for com.ibm.debug.spd.internal.actions.BreakpointRulerAction of the stored procedure debugger engine
// (served by no registry): the ruler action of a routine source editor that adds or removes an SPD line
// breakpoint on the line last clicked. A breakpoint is added only where the debugger allows it: debugging
// enabled for the routine, not a PL/SQL package specification, and (when the built routine gave them) on one of
// its valid lines (1-based line numbers as strings).
package com.ibm.debug.spd.internal.actions;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.debug.spd.common.SPDLineBreakpoint;

import java.util.Iterator;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointManager;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.MarkerRulerAction;

public class BreakpointRulerAction extends MarkerRulerAction {

	private static final ResourceBundle LABELS = new ListResourceBundle() {
		protected Object[][] getContents() {
			return new Object[][] { { "EditorAddBreakpoint.add.label", "Add Breakpoint" }, //$NON-NLS-1$ //$NON-NLS-2$
					{ "EditorAddBreakpoint.remove.label", "Remove Breakpoint" } }; //$NON-NLS-1$ //$NON-NLS-2$
		}
	};

	private List<String> validLineNums;
	private DB2Version version;
	private boolean debugEnabled = true;
	private boolean fromSpec;
	private boolean built = true;
	private boolean hotKeyInEditor;

	public BreakpointRulerAction(ITextEditor editor) {
		super(LABELS, "EditorAddBreakpoint.", editor, //$NON-NLS-1$
				(IVerticalRulerInfo) editor.getAdapter(IVerticalRulerInfo.class), SPDLineBreakpoint.MARKER_TYPE, false);
	}

	public void setValidLineNums(List<String> lines) {
		validLineNums = lines;
	}

	public void setVersion(DB2Version version) {
		this.version = version;
	}

	public void setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
	}

	public void setFromSpec(boolean fromSpec) {
		this.fromSpec = fromSpec;
	}

	public void setBuilt(boolean built) {
		this.built = built;
	}

	public void setHotKeyinEditor(boolean hotKey) {
		hotKeyInEditor = hotKey;
	}

	/** The line the action works on, 0-based: the caret's line for the key binding, else the ruler's last click. */
	private int getLine() {
		if (hotKeyInEditor) {
			org.eclipse.jface.viewers.ISelection sel = getTextEditor().getSelectionProvider().getSelection();
			if (sel instanceof org.eclipse.jface.text.ITextSelection)
				return ((org.eclipse.jface.text.ITextSelection) sel).getStartLine();
		}
		return getVerticalRulerInfo().getLineOfLastMouseButtonActivity();
	}

	protected void addMarker() {
		int line = getLine() + 1;
		if (!debugEnabled || fromSpec)
			return;
		if (built && validLineNums != null && !validLineNums.isEmpty() && !validLineNums.contains(String.valueOf(line)))
			return;
		IResource resource = getResource();
		if (resource == null)
			return;
		int serverType = 0;
		if (version != null)
			serverType = version.isDB390() ? 3 : version.isDB400() ? 2 : version.isUNO() ? 1 : 0;
		try {
			new SPDLineBreakpoint(resource, getTextEditor().getEditorInput().getName(), "", line, serverType); //$NON-NLS-1$
		} catch (CoreException e) {
			DebugPlugin.log(e);
		}
	}

	protected void removeMarkers(List<? extends IMarker> markers) {
		IBreakpointManager manager = DebugPlugin.getDefault().getBreakpointManager();
		for (Iterator<? extends IMarker> it = markers.iterator(); it.hasNext();) {
			try {
				IBreakpoint breakpoint = manager.getBreakpoint(it.next());
				if (breakpoint != null)
					manager.removeBreakpoint(breakpoint, true);
			} catch (CoreException e) {
				DebugPlugin.log(e);
			}
		}
	}
}
