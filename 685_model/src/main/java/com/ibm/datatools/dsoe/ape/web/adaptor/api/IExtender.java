package com.ibm.datatools.dsoe.ape.web.adaptor.api;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.RecommendationInfo;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.util.Locale;

/**
 * Written (no part held it): what a plan kind adds to the web explorer for a tuned statement: its
 * text formatted, and the advisors' recommendations on its plan (APEExtenderFinder gives the one
 * for a kind).
 */
public interface IExtender
{
	/** The statement as explained, then as optimized (either may be null), formatted. */
	public String[] formatSQL(SQL sql);

	/** The advisors' recommendations on the plan cached under the session id, in the locale given. */
	public RecommendationInfo[] extractRecommendations(SQL sql, String sessionId, Locale locale);
}
