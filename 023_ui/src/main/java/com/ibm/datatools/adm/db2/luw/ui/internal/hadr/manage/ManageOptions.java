package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.manage;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * 
 * Commands to run
 */
public class ManageOptions
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Example Systems 5724-X85 " + 
      "\u00a9 Copyright Example Systems 2005, 2010. All Rights Reserved. " + 
      "US Government Users Restricted Rights - Use, duplication or " + 
      "disclosure restricted by GSA ADP Schedule Contract with Example Systems.";
  }

  /**
   * Codes used here: 1 is start and 2 is stop. Zero means no action has been chosen.
   */
  private int primayOption;
  /**
   * Codes used here: 1 is start, 2 is stop and 3 is takeover. Zero means no action has been
   * chosen.
   */
  private int standbyOption;

  // generate db2 commands for primary
  private boolean generatePrimary = false;
  // if using db2 by force;
  private boolean primaryStartByForce = false;
  // generate db2 comannds for standby
  private boolean generateStandby = false;
  // if using db2 by force;
  private boolean standbyTakeoverByForce = false;

  private IConnectionProfile primaryProfile = null;
  private IConnectionProfile standbyProfile = null;

  /**
   * @return - connection profile for standby
   */
  public IConnectionProfile getStandbyProfile()
  {
    return standbyProfile;
  }

  public void setStandbyProfile(IConnectionProfile standbyProfile)
  {
    this.standbyProfile = standbyProfile;
  }

  /**
   * @return connection profile for primary
   */
  public IConnectionProfile getPrimaryProfile()
  {
    return primaryProfile;
  }

  public void setPrimaryProfile(IConnectionProfile primaryProfile)
  {
    this.primaryProfile = primaryProfile;
  }

  /**
   * Set primary start
   * 
   * @param byForce
   */
  public void setPrimaryStart(boolean byForce)
  {
    primayOption = 1;
    primaryStartByForce = byForce;
    generatePrimary = true;
  }

  /**
   * Set primary stop
   */
  public void setPrimaryStop()
  {
    // The force flag is left as it is, so a force choice from an earlier start stays set after
    // switching to stop.
    primayOption = 2;
    generatePrimary = true;
  }

  /**
   * Set standby start
   */
  public void setStandbyStart()
  {
    standbyOption = 1;
    generateStandby = true;
  }

  /**
   * Set standby stop
   */
  public void setStandbyStop()
  {
    // The takeover force flag is left as it is after switching to stop.
    standbyOption = 2;
    generateStandby = true;
  }

  /**
   * Set standby takeover
   * 
   * @param byForce
   */
  public void setStandbyTakeover(boolean byForce)
  {
    standbyOption = 3;
    standbyTakeoverByForce = byForce;
    generateStandby = true;
  }

  /**
   * @return primary option selected
   */
  public int getPrimayOption()
  {
    return primayOption;
  }

  /**
   * @return standby option selected
   */
  public int getStandbyOption()
  {
    return standbyOption;
  }

  /**
   * @return whether to generate db2 cmd for primary
   */
  public boolean isGeneratePrimary()
  {
    return generatePrimary;
  }

  /**
   * @return whether primary uses force
   */
  public boolean isPrimaryStartByForce()
  {
    return primaryStartByForce;
  }

  /**
   * @return if have to generate standby
   */
  public boolean isGenerateStandby()
  {
    return generateStandby;
  }

  /**
   * @return if want to takeover standby using force
   */
  public boolean isStandbyTakeoverByForce()
  {
    return standbyTakeoverByForce;
  }

  /**
   * Clearing this flag leaves primayOption unchanged, so callers should check this flag before
   * they use the option.
   */
  public void setGeneratePrimary(boolean generatePrimary)
  {
    this.generatePrimary = generatePrimary;
  }

  public void setGenerateStandby(boolean generateStandby)
  {
    this.generateStandby = generateStandby;
  }

  public ManageOptions()
  {
  }

}
