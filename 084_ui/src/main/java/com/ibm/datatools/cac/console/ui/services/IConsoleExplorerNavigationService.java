package com.ibm.datatools.cac.console.ui.services;

import org.eclipse.jface.viewers.ITreeContentProvider;

/*
 * tree content provider of the console explorer
 */
public interface IConsoleExplorerNavigationService extends ITreeContentProvider {

}
