// Stand-in for dapigridge.DAPIsvr, the native (Windows COM) bridge to another product's metadata broker server,
// which no registry serves and this machine does not run: settings are kept, running a broker is refused.
package dapigridge;

import java.util.Map;
import java.util.TreeMap;

public class DAPIsvr implements IDAPIsvr {

	private String source;
	private String target;
	private final Map<Integer, String> sourceParams = new TreeMap<>();
	private final Map<Integer, String> targetParams = new TreeMap<>();
	private boolean released;

	public void setSource(String broker) {
		source = broker;
	}

	public void setTarget(String broker) {
		target = broker;
	}

	public void setMetaBrokerParametersTitle(String title) {
	}

	public void setStatusTitle(String title) {
	}

	public void setMetaDataSelectionTitle(String title) {
	}

	public void setFilterNone() {
	}

	public void setSourceParam(int position, String value) {
		sourceParams.put(position, value);
	}

	public void setTargetParam(int position, String value) {
		targetParams.put(position, value);
	}

	public void runDecoder(boolean displayStatusScreen, boolean promptForParams, boolean verbose, String logFile) throws Exception {
		throw unavailable(source);
	}

	public void runEncoder(boolean displayStatusScreen, boolean promptForParams, boolean verbose, String logFile) throws Exception {
		throw unavailable(target);
	}

	public void selectSubsetUsingSource(boolean visibility, boolean transitiveClosure, boolean semanticOverlap) throws Exception {
		throw unavailable(source);
	}

	public void selectSubsetUsingTarget(boolean visibility, boolean transitiveClosure, boolean semanticOverlap) throws Exception {
		throw unavailable(target);
	}

	/** Ends the session with the server. */
	public void release() {
		released = true;
	}

	private Exception unavailable(String broker) {
		return new Exception("The metadata broker server is not available on this machine (MetaBroker " + broker //$NON-NLS-1$
				+ (released ? ", session released" : "") + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
