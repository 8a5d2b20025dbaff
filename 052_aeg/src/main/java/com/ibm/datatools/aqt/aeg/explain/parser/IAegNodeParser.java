/*
 * Narrows IParser to parsers whose results are plan nodes.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;

public interface IAegNodeParser<T extends AegNode> extends IParser<T> {
    T parse(ParserContext pPContext);
}
