/*
 * Base for resolvers between generic and native data types. On construction it asks the subclass
 * for a byte array, one byte per attribute position, and uses it to set the shape of its
 * collection factory. Every native type it creates shares that factory, so their attribute
 * collections take that shape. Each resolve, parse, render and list method returns null until a
 * subclass overrides it.
 */
package com.ibm.datatools.modeler.common.types.resolution;

import com.ibm.datatools.modeler.common.storage.IOrderedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.IShapedOrderedDataCollectionFactory;
import com.ibm.datatools.modeler.common.storage.ShapedOrderedDataCollectionFactory;
import com.ibm.datatools.modeler.common.types.definition.GenericDataTypeFactory;
import com.ibm.datatools.modeler.common.types.definition.IGenericBinaryDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericBooleanDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericCurrencyDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericDateTimeDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericUniqueIdentifierDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.definition.NativeDataType;

public abstract class AbstractDataTypeResolver implements IDataTypeResolver {
    // ****************************
    //
    // protected section
    //
    // ****************************

    protected GenericDataTypeFactory genericDataTypeFactory;

    /**
     * This runs before any subclass constructor body or field initializer, so a subclass's
     * getNativeDataTypeAttributeCollectionShapeDefinition must not rely on its own instance
     * fields, which still hold default values at this point.
     */
    protected AbstractDataTypeResolver() {
        this.defineNativeDataTypeAttributeCollectionShape();
    } //AbstractDataTypeResolver

    /**
     * Instance field initializers run before the constructor body, so this factory exists when the
     * shape is defined, even though it is declared below the constructor.
     */
    protected final IShapedOrderedDataCollectionFactory nativeDataTypeAttributeCollectionFactory = new ShapedOrderedDataCollectionFactory();

    private void defineNativeDataTypeAttributeCollectionShape() {
        byte[] nativeDataTypeAttributeCollectionShapeDefinition = this
                .getNativeDataTypeAttributeCollectionShapeDefinition();
        IOrderedDataCollectionShape nativeDataTypeAttributeCollectionShape = this.nativeDataTypeAttributeCollectionFactory
                .getOrderedDataCollectionShape();

        // The array length becomes the surface size: a 4-byte definition gives positions 0 to 3,
        // each shaped by its own byte. A null array fails here with NullPointerException, and an
        // empty one gives a size of zero, leaving native types with no positions.
        nativeDataTypeAttributeCollectionShape
                .setShapeSurfaceSize(nativeDataTypeAttributeCollectionShapeDefinition.length);

        for (int identifierPosition = 0; identifierPosition < nativeDataTypeAttributeCollectionShapeDefinition.length; identifierPosition++) {
            nativeDataTypeAttributeCollectionShape.defineShape(identifierPosition,
                    nativeDataTypeAttributeCollectionShapeDefinition[identifierPosition]);
        } //for					
    } //defineNativeDataTypeAttributeCollectionShape

    /**
     * This method should return an array of bytes depicting the type of each native data
     * type attribute. The ordering is important in that the index in the array represents
     * the position of the given attribute.
     * 
     * @return byte representing the shape of the native data type
     */
    protected abstract byte[] getNativeDataTypeAttributeCollectionShapeDefinition();

    protected INativeDataType createNativeDataType() {
        // Passing this makes the new native type resolve and render through this resolver; the
        // two-argument constructor makes it case-sensitive.
        return new NativeDataType(this, this.nativeDataTypeAttributeCollectionFactory);

    } //createNativeDataType

    protected INativeDataType createCaseInsensitiveNativeDataType() {
        // False means case-insensitive, so strings set on the result are uppercased.
        return new NativeDataType(this, this.nativeDataTypeAttributeCollectionFactory, false);

    } //createCaseInsensitiveNativeDataType							

    // ****************************
    //
    // public section
    //
    // ****************************

    // The following default implementations resolve nothing and return null.

    public IGenericDataType resolve(INativeDataType nativeDataTypeDefinition) {
        // NativeDataType.resolve() calls here, so without an override native types resolve to
        // null.
        return null;
    } //resolve

    public INativeDataType resolve(IGenericNumericDataType genericNumericDataType) {
        return null;
    } //resolve

    public INativeDataType resolve(IGenericStringDataType genericStringDataType) {
        return null;
    } //resolve

    public INativeDataType resolve(IGenericBooleanDataType genericBooleanDataType) {
        return null;
    } //resolve

    public INativeDataType resolve(IGenericDateTimeDataType genericDateTimeDataType) {
        return null;
    } //resolve							

    public INativeDataType resolve(IGenericUniqueIdentifierDataType genericUniqueIdentifierDataType) {
        return null;
    } //resolve							

    public INativeDataType resolve(IGenericCurrencyDataType genericCurrencyDataType) {
        return null;
    } //resolve							

    public INativeDataType resolve(IGenericBinaryDataType genericBinaryDataType) {
        return null;
    } //resolve							

    /**
     * 
     * @param renderedNativeDataType
     * @return INativeDataType
     */
    public INativeDataType parseRenderedNativeDataType(String renderedNativeDataType) {
        // Parsing yields null unless a subclass overrides it.
        return null;
    } //parseRenderedNativeDataType

    /**
     * 
     * @param nativeDataType
     * @return String rendered INativeDataType
     */
    public String renderNativeDataType(INativeDataType nativeDataType) {
        // NativeDataType.toString() calls here, so without an override it returns null.
        return null;
    } //renderNativeDataType					

    public IGenericDataType[] getResolvableDataTypes() {
        // This returns null, not an empty array, so callers must check before iterating.
        return null;
    } //getResolvableDataTypes

    public String[] getResolvableDataTypeRenderings() {
        return null;
    } //getResolvableDataTypeRenderings

} //AbstractDataTypeResolver
