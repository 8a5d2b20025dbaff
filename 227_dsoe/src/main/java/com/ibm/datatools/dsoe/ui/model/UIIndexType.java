/*
 * Index kinds; the estimater computes statistics only for CUSOTMIZE.
 */
package com.ibm.datatools.dsoe.ui.model;

public enum UIIndexType {
	CUSOTMIZE, EXISTING, VIRTUAL, RECOMMEND;
}
