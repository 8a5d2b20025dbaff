package com.ibm.dbtools.cme.core.ui.internal.wizards.annotation;

import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationModel;

/**
 * The annotations of a wizard page's DDL viewer (its parse errors); the page tells it when a batch of them is
 * added, so that the viewer is painted once.
 */
public class WizardAnnotationModel extends SQLXAnnotationModel {
}
