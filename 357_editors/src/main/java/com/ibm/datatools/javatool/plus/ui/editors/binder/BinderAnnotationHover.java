package com.ibm.datatools.javatool.plus.ui.editors.binder;

import org.eclipse.jface.text.source.DefaultAnnotationHover;

/**
 * The ruler's hover of an options file: the texts of the annotations (problem markers, tasks) on
 * the line, as the text framework's default hover gives them.
 */
public class BinderAnnotationHover extends DefaultAnnotationHover {
}
