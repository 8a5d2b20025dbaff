package com.ibm.datatools.dsoe.ape.web.adaptor.model;

/**
 * Written (no part held it): the advisor a recommendation comes from: access path (APA),
 * statistics (SA) or index (IA).
 */
public enum RecommendationType
{
	APA, SA, IA
}
