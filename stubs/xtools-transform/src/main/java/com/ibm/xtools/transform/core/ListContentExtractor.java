// Stand-in for com.ibm.xtools.transform.core.ListContentExtractor of the transformation framework (another
// product, not served): the extractor of a context whose source is a list, giving the list's items (a source
// that is no list is given alone).
package com.ibm.xtools.transform.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ListContentExtractor extends AbstractContentExtractor {

	public ListContentExtractor() {
	}

	public ListContentExtractor(AbstractTransform transform) {
		super(transform);
	}

	@Override
	public Collection execute(ITransformContext context) {
		Object source = context.getSource();
		if (source == null) {
			return Collections.EMPTY_LIST;
		}
		if (source instanceof Collection) {
			return new ArrayList((Collection) source);
		}
		return Collections.singletonList(source);
	}
}
