package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.project.model.IWorkload;

import java.util.HashMap;

/**
 * A register for WCCEditor. Only one WCCEditor can be open for one workload model.
 */
public class WCCEditorRegister
{

	private static final String SEPARATOR = "$";
	/**
	 * model2Editor and editor2Model are kept as inverses by register and unregister, so an editor
	 * can be dropped without knowing its workload.
	 */
	private static HashMap<IWorkload, WCCEditor> model2Editor = new HashMap<IWorkload, WCCEditor>();
	private static HashMap<WCCEditor, IWorkload> editor2Model = new HashMap<WCCEditor, IWorkload>();
	private static HashMap<String, WCCEditor> name2Editor = new HashMap<String, WCCEditor>();

	public static WCCEditor getEditorByStatement(IWorkload workload)
	{
		return model2Editor.get(workload);
	}

	public static void register( IWorkload workload, WCCEditor editor)
	{
		model2Editor.put( workload, editor);
		editor2Model.put( editor, workload);
	}

	public static void unregister( WCCEditor editor)
	{
		IWorkload model = editor2Model.get(editor);
		editor2Model.remove(editor);
		model2Editor.remove(model);
		while (name2Editor.values().remove(editor));
	}

	/**
	 * The key joins the two names with "$", e.g. "DB1" and "W1" give "DB1$W1". unregister also
	 * drops the editor from this map.
	 */
	public static void register( String subsystemName, String workloadName, WCCEditor editor)
	{
		name2Editor.put( subsystemName + SEPARATOR + workloadName, editor);
	}

	public static WCCEditor getEditorByWorkloadName(String subsystemName, String workloadName)
	{
		return name2Editor.get(subsystemName + SEPARATOR + workloadName);
	}
}
