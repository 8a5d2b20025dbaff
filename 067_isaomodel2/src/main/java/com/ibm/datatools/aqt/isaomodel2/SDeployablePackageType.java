/*
 * EMF model object describing one deployable file: its name, its size as a BigInteger, a hash
 * string paired with a THashAlgorithmTypeEnum, and a TPackageSourceTypeEnum source.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

public interface SDeployablePackageType extends EObject{
	THashAlgorithmTypeEnum getAlgorithm();

	void setAlgorithm(THashAlgorithmTypeEnum value);

	/**
	 * Algorithm and source are unsettable features, so isSetAlgorithm and isSetSource tell an
	 * explicitly given value apart from an absent one, which the getters alone cannot show.
	 */
	void unsetAlgorithm();

	boolean isSetAlgorithm();

	String getFileName();

	void setFileName(String value);

	BigInteger getFileSizeInBytes();

	void setFileSizeInBytes(BigInteger value);

	String getHash();

	void setHash(String value);

	TPackageSourceTypeEnum getSource();

	void setSource(TPackageSourceTypeEnum value);

	void unsetSource();

	boolean isSetSource();
}
