/*
 * Holds one view's registration as given through the setters; no value is checked. getCopy copies
 * all ten fields directly into a fresh instance rather than going through the setters.
 */
package com.ibm.datatools.dsoe.workflow.ui.model;

/**
 * A tuning function view registered in the navigation definition: its id, name, description,
 * help, class, icon and the least size it is shown in (normal and high contrast; -1 when not
 * given).
 */
public class TuningFunctionViewRegisterInfo
{
	private String id;

	private String name;

	private String description;

	private String contextHelpId;

	private String className;

	private String image;

	/**
	 * Width and height are set independently, so one of them may stay -1 while the other is given.
	 */
	private int minimumWidth = -1;

	private int minimumHeight = -1;

	/**
	 * The high-contrast pair is separate from the normal pair; setting one pair leaves the other
	 * unchanged.
	 */
	private int minimumHighContrastWidth = -1;

	private int minimumHighContrastHeight = -1;

	public String getId() { return id; }

	public void setId(String id) { this.id = id; }

	public String getName() { return name; }

	public void setName(String name) { this.name = name; }

	public String getDescription() { return description; }

	public void setDescription(String description) { this.description = description; }

	public String getContextHelpId() { return contextHelpId; }

	public void setContextHelpId(String contextHelpId) { this.contextHelpId = contextHelpId; }

	public String getClassName() { return className; }

	public void setClassName(String className) { this.className = className; }

	/** The icon's path in the plug-in. */
	public String getImage() { return image; }

	public void setImage(String image) { this.image = image; }

	public int getMinimumWidth() { return minimumWidth; }

	public void setMinimumWidth(int minimumWidth) { this.minimumWidth = minimumWidth; }

	public int getMinimumHeight() { return minimumHeight; }

	public void setMinimumHeight(int minimumHeight) { this.minimumHeight = minimumHeight; }

	public int getMinimumHighContrastWidth() { return minimumHighContrastWidth; }

	public void setMinimumHighContrastWidth(int width) { this.minimumHighContrastWidth = width; }

	public int getMinimumHighContrastHeight() { return minimumHighContrastHeight; }

	public void setMinimumHighContrastHeight(int height) { this.minimumHighContrastHeight = height; }

	public TuningFunctionViewRegisterInfo getCopy()
	{
		// The strings are shared references, but String cannot be changed. The ints are copied by
		// value, so changing the copy never alters this object.
		TuningFunctionViewRegisterInfo copy = new TuningFunctionViewRegisterInfo();
		copy.id = id;
		copy.name = name;
		copy.description = description;
		copy.contextHelpId = contextHelpId;
		copy.className = className;
		copy.image = image;
		copy.minimumWidth = minimumWidth;
		copy.minimumHeight = minimumHeight;
		copy.minimumHighContrastWidth = minimumHighContrastWidth;
		copy.minimumHighContrastHeight = minimumHighContrastHeight;
		return copy;
	}
}
