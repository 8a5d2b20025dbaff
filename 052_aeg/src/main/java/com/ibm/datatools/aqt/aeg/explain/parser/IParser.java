/*
 * Contract for parsers that read lines from a shared ParserContext and return a typed result.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

public interface IParser<T> {
    T parse(ParserContext pPContext);
}
