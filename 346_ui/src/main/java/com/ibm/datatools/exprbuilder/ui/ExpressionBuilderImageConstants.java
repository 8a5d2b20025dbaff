package com.ibm.datatools.exprbuilder.ui;

/**
 * The images of the expression builder (paths relative to a plug-in's root, resolved through its image
 * registry): the common type of the image constants of the builders made on it (e.g. the XML schema mapping's
 * condition builder adds its field and XML function icons).
 */
public interface ExpressionBuilderImageConstants {
}
