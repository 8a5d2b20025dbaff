package com.ibm.datatools.core.internal.ui.interaction.wizards;

/**
 * The data a wizard's pages gather; each wizard gives its own kind.
 */
public interface IConfigurationData {
}
