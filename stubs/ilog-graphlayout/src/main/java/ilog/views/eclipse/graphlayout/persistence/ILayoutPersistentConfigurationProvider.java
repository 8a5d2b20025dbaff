// Stand-in for ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider of the graph
// layout library (another product, not served): writes a layout configuration (the layout's class name under
// "layout", its settings under their bean property names) as the text a diagram's layout style keeps, and reads
// it back.
package ilog.views.eclipse.graphlayout.persistence;

import java.util.Map;

public interface ILayoutPersistentConfigurationProvider {

	String serialize(Map<String, Object> configuration);

	Map<String, Object> deserialize(String persisted);
}
