package com.ibm.datatools.dsoe.parse.zos;

/**
 * 
 * <tt> ReadOnlyClause = 'for' 'fetch' 'only' Application
 * Additional clause that is convenient to parse, but not useful in the feature package.
 * 
 */
public interface ReadOnlyClause extends AdditionalClause {

}
