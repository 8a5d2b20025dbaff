/*
 * Carries one integer event code through EMF's Notification interface, so listeners can be told
 * about accelerator events that match no model feature change. The code is fixed when the object
 * is built and is read back by getEventType. Every other Notification method returns a constant
 * null, zero or false.
 */
package com.ibm.datatools.aqt.martmodel.util;

import org.eclipse.emf.common.notify.Notification;

public class AcceleratorNotification implements Notification
{
	  /**
	   * Base for the custom codes. Starting at 1000 keeps them well clear of the small event type
	   * constants that Notification itself declares.
	   */
	  private static final int	START_OF_ACCELERATOR_EVENT_TYPE = 1000;

	  /**
	   * The codes run on from the base, one apart: this first one is 1001, and the last,
	   * COMPOSITE_CHANGE_TABLE_SIDE, is 1007.
	   */
	  public static final int	COMPOSITE_JOIN_TYPE			= START_OF_ACCELERATOR_EVENT_TYPE + 1;
	  public static final int	COMPOSITE_PARENT_TYPE		= START_OF_ACCELERATOR_EVENT_TYPE + 2;
	  public static final int	COMPOSITE_CHILD_TYPE		= START_OF_ACCELERATOR_EVENT_TYPE + 3;
	  public static final int	COMPOSITE_NAME_TYPE			= START_OF_ACCELERATOR_EVENT_TYPE + 4;
	  public static final int	CREATE_OWN_REFERENCE_COMMAND_TYPE = START_OF_ACCELERATOR_EVENT_TYPE + 5;
	  public static final int MART_SIZE_UPDATED = START_OF_ACCELERATOR_EVENT_TYPE + 6;
	  public static final int	COMPOSITE_CHANGE_TABLE_SIDE =  START_OF_ACCELERATOR_EVENT_TYPE + 7;

	  private final int			notiType;

	  public AcceleratorNotification (int nt)
	  {
	    notiType = nt;
	  }

	  public int getEventType ()
	  {
	    return notiType;
	  }

	  /**
	   * No notifier, feature, position or value is carried, so a listener must decide what
	   * happened from the event type alone. Because merge always returns false, two of these
	   * notifications are never combined.
	   */
	  public Object getFeature () { return null; }

	  public int getFeatureID (Class<?> expectedClass) { return 0; }

	  public boolean getNewBooleanValue () { return false; }

	  public byte getNewByteValue () { return 0; }

	  public char getNewCharValue () { return 0; }

	  public double getNewDoubleValue () { return 0; }

	  public float getNewFloatValue () { return 0; }

	  public int getNewIntValue () { return 0; }

	  public long getNewLongValue () { return 0; }

	  public short getNewShortValue () { return 0; }

	  public String getNewStringValue () { return null; }

	  public Object getNewValue () { return null; }

	  public Object getNotifier () { return null; }

	  public boolean getOldBooleanValue () { return false; }

	  public byte getOldByteValue () { return 0; }

	  public char getOldCharValue () { return 0; }

	  public double getOldDoubleValue () { return 0; }

	  public float getOldFloatValue () { return 0; }

	  public int getOldIntValue () { return 0; }

	  public long getOldLongValue () { return 0; }

	  public short getOldShortValue () { return 0; }

	  public String getOldStringValue () { return null; }

	  public Object getOldValue() { return null; }

	  public int getPosition () { return 0; }

	  public boolean isReset () { return false; }

	  public boolean isTouch () { return false; }

	  public boolean merge (Notification notification) { return false; }

	  public boolean wasSet () { return false; }

}
