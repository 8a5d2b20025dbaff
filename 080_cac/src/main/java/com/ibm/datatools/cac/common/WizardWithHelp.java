/*
 * Wizard base class whose subclasses must supply a help identifier.
 */
package com.ibm.datatools.cac.common;

import org.eclipse.jface.wizard.Wizard;

public abstract class WizardWithHelp extends Wizard
{
   public abstract String getHelpId();
}
