// Stand-in for com.ibm.xtools.emf.index.provider.ISessionIndexProvider of another product's model index (not served):
// an index provider that keeps what it loads for the length of a search session.
package com.ibm.xtools.emf.index.provider;

import com.ibm.xtools.emf.index.search.IndexContext;
import com.ibm.xtools.emf.index.search.IndexException;

public interface ISessionIndexProvider extends IIndexProvider {

	void initSessionCache(IndexContext context) throws IndexException;

	void disposeSessionCache() throws IndexException;
}
