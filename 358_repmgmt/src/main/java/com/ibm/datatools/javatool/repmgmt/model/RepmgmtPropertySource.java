/*
 * Supplies Eclipse Properties view data for a repmgmt tree node wrapped at construction.
 * getPropertyDescriptors picks one of two fixed descriptor tables by the node's runtime type,
 * RuntimeGroupNode or RuntimeGroupVersionNode, and getPropertyValue answers each descriptor id by
 * reading the same node type. Any other node gets no descriptors and unknown ids give a single
 * space. The setter and reset methods do nothing, so the view is read-only.
 */
package com.ibm.datatools.javatool.repmgmt.model;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;

import java.text.DateFormat;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Property source of the repmgmt tree nodes to display information in the properties view
 *  
 */
public class RepmgmtPropertySource implements IPropertySource

{

	// Data
	protected Object treeNode;

	protected static final String RUNTIMEGROUP_NAME = "runtimeGroupName";

	protected static final String RUNTIMEGROUP_INCREMENTALCAPTURE_COUNT = "runtimeGroupICCount";

	protected static final String RUNTIMEGROUP_INCREMENTALCAPTURE_TIMESTAMP = "runtimeGroupICTimestamp";

	protected static final String RUNTIMEGROUP_VERSION = "runtimeGroupVersion";

	protected static final String RUNTIMEGROUP_CONTACT = "runtimeGroupContact";

	protected static final String RUNTIMEGROUP_STATUS = "runtimeGroupStatus";

	protected static final String RUNTIMEGROUP_WORKINGCOPY = "runtimeGroupWorkingCopoy";

	/**
	 * Only column 1 of each row is read, by getPropertyDescriptors; the descriptor's id, not the
	 * column 0 key, is what the view later passes to getPropertyValue.
	 */
	private final Object[][] RuntimeGroupNode = {
			{
					RUNTIMEGROUP_NAME,
					new PropertyDescriptor(RUNTIMEGROUP_NAME,
							ResourceLoader.RepmgmtPropertySource_Name) },
			{
					RUNTIMEGROUP_NAME,
					new PropertyDescriptor(RUNTIMEGROUP_INCREMENTALCAPTURE_COUNT,
							ResourceLoader.RepmgmtPropertySource_IncrementalCaptureCount) },
			{
					RUNTIMEGROUP_NAME,
					new PropertyDescriptor(
							RUNTIMEGROUP_INCREMENTALCAPTURE_TIMESTAMP,
							ResourceLoader.RepmgmtPropertySource_LatestIncrementalCapture) } };

	private final Object[][] RuntimeGroupVersionNode = {
			{
					RUNTIMEGROUP_NAME,
					new PropertyDescriptor(RUNTIMEGROUP_NAME,
							ResourceLoader.RepmgmtPropertySource_Name) },
			{
					RUNTIMEGROUP_VERSION,
					new PropertyDescriptor(RUNTIMEGROUP_VERSION,
							ResourceLoader.RepmgmtPropertySource_Versoin) },
			{
					RUNTIMEGROUP_STATUS,
					new PropertyDescriptor(RUNTIMEGROUP_STATUS,
							ResourceLoader.RepmgmtPropertySource_Status) },
			{
					RUNTIMEGROUP_WORKINGCOPY,
					new PropertyDescriptor(RUNTIMEGROUP_WORKINGCOPY,
							ResourceLoader.RepmgmtPropertySource_WorkingCopy) },
			{
					RUNTIMEGROUP_CONTACT,
					new PropertyDescriptor(RUNTIMEGROUP_CONTACT,
							ResourceLoader.RepmgmtPropertySource_Contact) } };

	// Constructors
	public RepmgmtPropertySource(Object n) {
		treeNode = n;
	}

	public Object getEditableValue() {
		return this;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		IPropertyDescriptor[] propertyDescriptors = null;

		Object[][] selectedObject = null;
		if (treeNode instanceof RuntimeGroupNode) {
			selectedObject = RuntimeGroupNode;
		} else if (treeNode instanceof RuntimeGroupVersionNode) {
			selectedObject = RuntimeGroupVersionNode;
		}

		if (selectedObject != null) {
			propertyDescriptors = new IPropertyDescriptor[selectedObject.length];

			for (int i = 0; i < selectedObject.length; ++i) {
				PropertyDescriptor descriptor = (PropertyDescriptor) selectedObject[i][1];
				propertyDescriptors[i] = descriptor;
			}
			return propertyDescriptors;
		} else {
			// An empty array rather than null lets the view show no rows for other node types.
			propertyDescriptors = new IPropertyDescriptor[0];
			return propertyDescriptors;
		}

	}

	public Object getPropertyValue(Object attName) {
		if (treeNode instanceof RuntimeGroupNode) {
			RuntimeGroupNode srcInfo = (RuntimeGroupNode) treeNode;
			if (attName.equals(RUNTIMEGROUP_NAME)) {
				return srcInfo.getName();
			} else if (attName.equals(RUNTIMEGROUP_INCREMENTALCAPTURE_COUNT)) {
				// Count comes from RuntimeGroupIncrementalCapturesInfo.getCount, which reports 0
				// when no capture list is set, so this shows "0" rather than failing.
				return String.valueOf(srcInfo.getIcInfo().getCount());
			} else if (attName.equals(RUNTIMEGROUP_INCREMENTALCAPTURE_TIMESTAMP)) {
				// A date is shown only when a capture list is loaded and its latest update time is
				// positive; an empty list, or one whose entries all have time 0, gives 0 and shows
				// a blank.
				if (srcInfo.getIcInfo().getIcDataInfo() != null &&srcInfo.getIcInfo()
						.getLatestUpdateTimestamp() > 0) {
					// The long is formatted as milliseconds since the epoch in the default
					// locale's short date and time style.
					return DateFormat.getDateTimeInstance(DateFormat.SHORT,
							DateFormat.SHORT).format(
							srcInfo.getIcInfo().getLatestUpdateTimestamp());
				} else {
					return " ";
				}
			}
		} else if (treeNode instanceof RuntimeGroupVersionNode) {
			RuntimeGroupVersionNode srcInfo = (RuntimeGroupVersionNode) treeNode;
			if (attName.equals(RUNTIMEGROUP_NAME)) {
				return srcInfo.getRuntimeGroupNode().getName();
			} else if (attName.equals(RUNTIMEGROUP_VERSION)) {
				return srcInfo.getVersion();
			} else if (attName.equals(RUNTIMEGROUP_CONTACT)) {
				return srcInfo.getContact();
			} else if (attName.equals(RUNTIMEGROUP_STATUS)) {
				return srcInfo.getVersionStatus();
			} else if (attName.equals(RUNTIMEGROUP_WORKINGCOPY)) {
				// Wording depends only on whether the version node has a working copy object; a
				// null one is reported as not in the workspace.
				if (srcInfo.getRuntimeGroupWorkingCopy() != null) {
					return ResourceLoader.RepmgmtPropertySource_WorkingCopyInWorkspace;
				} else {
					return ResourceLoader.RepmgmtPropertySource_WorkingCopyNotInWorkspace;
				}
			}
		}
		// A single space, not null or empty, is returned for unmatched ids and node types, as for
		// a missing timestamp.
		return " ";
	}

	/**
	 * Determines whether the value of the property specified by id has been
	 * explicitly set, or is the default value for the property.
	 */
	public boolean isPropertySet(Object name)

	{
		// Always false, so the view never marks a value as changed from its default.
		return false;
	}

	/**
	 * Resets the property to its default value.
	 */
	public void resetPropertyValue(Object name) {
	}

	/**
	 * Sets the given property value.
	 */
	public void setPropertyValue(Object name, Object value)

	{
	}

}
