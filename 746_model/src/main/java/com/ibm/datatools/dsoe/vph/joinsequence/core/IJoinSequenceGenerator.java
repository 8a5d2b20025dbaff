package com.ibm.datatools.dsoe.vph.joinsequence.core;

import com.ibm.datatools.dsoe.vph.joinsequence.core.exception.JoinSequenceGenerationException;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequence;

/** Makes the join sequence of an explained statement from its platform's explain information. */
public interface IJoinSequenceGenerator {

	IJoinSequence generate(Object explainInfo) throws JoinSequenceGenerationException;
}
