/*
 * Callback with a single, argument-free notification that the viewpoint changed.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.annotation;

public interface IViewpointChangeListener
{
  void viewpointChanged();
}
