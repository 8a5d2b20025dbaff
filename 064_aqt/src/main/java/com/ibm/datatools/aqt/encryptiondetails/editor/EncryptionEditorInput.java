package com.ibm.datatools.aqt.encryptiondetails.editor;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.acceleditor.AcceleratorEditorInput;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Input for the "Encryption Details" editor of an accelerator.
 */
public class EncryptionEditorInput extends AcceleratorEditorInput
{
	/**
	 * Editor ID of the encryption details editor.
	 */
	public static final String ENCRYPTION_EDITOR_ID = "com.ibm.datatools.aqt.encryptiondetailseditor.EncryptionDetailsEditor"; //$NON-NLS-1$

	/**
	 * Constructor.
	 * @param profile the database profile
	 * @param accel   the accelerator
	 */
	public EncryptionEditorInput(IConnectionProfile profile, AbstractAccelerator accel)
	{
		// The profile and accelerator are passed through unchanged; this class adds only the
		// editor ID, so any identity or equality behaviour comes from the parent input.
		super(profile, accel);
	}
	
	/**
	 * Never read in this class; it exists only to carry the licence text inside the compiled
	 * class.
	 */
	private static final String COPYRIGHT =
	"*************************************************************\n" + //$NON-NLS-1$
	"Licensed Materials - Property of Acme Works\n" + //$NON-NLS-1$
	"5697-DA5\n" + //$NON-NLS-1$
	"(C) Copyright Acme Works 2010, 2015.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
	"Contract with Acme Works\n" + //$NON-NLS-1$
	"*************************************************************"; //$NON-NLS-1$
}
