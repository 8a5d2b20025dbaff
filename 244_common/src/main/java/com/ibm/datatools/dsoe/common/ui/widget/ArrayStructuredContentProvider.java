package com.ibm.datatools.dsoe.common.ui.widget;

import org.eclipse.jface.viewers.ArrayContentProvider;

/**
 * The rows of a table viewer whose input is a list (any collection) or an array: its elements in
 * their order; any other input has none (the viewers' own array content provider, under the name
 * the review pages use).
 */
public class ArrayStructuredContentProvider extends ArrayContentProvider
{
}
