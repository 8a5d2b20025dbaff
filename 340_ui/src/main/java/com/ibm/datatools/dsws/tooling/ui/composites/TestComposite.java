package com.ibm.datatools.dsws.tooling.ui.composites;

/** The part of a web service page that sets up the service's test client, checked with the rest of the page. */
public interface TestComposite {

	/** Checks the part's values, showing what is wrong; returns whether they are valid. */
	boolean checkPage();
}
