// Stand-in for dapigridge.IDAPIsvr, the interface of a native bridge to another product's metadata broker
// server (not served by any registry): the members its callers use.
package dapigridge;

/**
 * A session with the metadata broker server: the source and target brokers, their parameters
 * by position, the subset chosen, then the decoder (reads the source) and the encoder (writes
 * the target).
 */
public interface IDAPIsvr {

	void setSource(String broker);

	void setTarget(String broker);

	void setMetaBrokerParametersTitle(String title);

	void setStatusTitle(String title);

	void setMetaDataSelectionTitle(String title);

	void setFilterNone();

	void setSourceParam(int position, String value);

	void setTargetParam(int position, String value);

	void runDecoder(boolean displayStatusScreen, boolean promptForParams, boolean verbose, String logFile) throws Exception;

	void runEncoder(boolean displayStatusScreen, boolean promptForParams, boolean verbose, String logFile) throws Exception;

	void selectSubsetUsingSource(boolean visibility, boolean transitiveClosure, boolean semanticOverlap) throws Exception;

	void selectSubsetUsingTarget(boolean visibility, boolean transitiveClosure, boolean semanticOverlap) throws Exception;
}
