/*
 * Holds the attributes of one native data type in an ordered data collection made by the given
 * factory. Each integer position holds one attribute, and a null flag marks it empty. Setters
 * store the value and clear that flag, and the string setter uppercases first when the instance is
 * case-insensitive. Resolving and rendering are passed to the resolver given at construction,
 * which receives this instance. Cloning builds a fresh instance with the same resolver, factory
 * and case setting, then swaps in a copy of the collection.
 */
package com.ibm.datatools.modeler.common.types.definition;

import com.ibm.datatools.modeler.common.storage.IOrderedDataCollection;
import com.ibm.datatools.modeler.common.storage.IShapedOrderedDataCollectionFactory;
import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

public class NativeDataType implements INativeDataType, Cloneable {
    // ****************************
    //
    // private section
    //
    // ****************************

    private IDataTypeResolver dataTypeResolver;

    /**
     * Created per instance by the factory; its shape surface size bounds the positions the
     * constructor marks empty.
     */
    private IOrderedDataCollection nativeDataTypeAttributesCollection;

    /**
     * Stored as the inverse of the sensitivity flag callers pass, so false here means
     * case-sensitive.
     */
    private boolean caseInsensitive;

    /**
     * Kept so that clone can build a new instance from the same factory.
     */
    private IShapedOrderedDataCollectionFactory shapedOrderedDataCollectionFactory;

    /**
     * This constructor sets casing to case-sensitive
     * @param dataTypeResolver
     * @param shapedOrderedDataCollectionFactory A factory for creating ordered data collections of a particular shape
     */
    public NativeDataType(IDataTypeResolver dataTypeResolver,
            IShapedOrderedDataCollectionFactory shapedOrderedDataCollectionFactory) {
        this(dataTypeResolver, shapedOrderedDataCollectionFactory,
                INativeDataType.CaseSensitivityEnumeration.CASE_SENSITIVE);

    } //NativeDataType

    /**
     * @param dataTypeResolver
     * @param shapedOrderedDataCollectionFactory A factory for creating ordered data collections of a particular shape
     * @param caseSensitivity
     */
    public NativeDataType(IDataTypeResolver dataTypeResolver,
            IShapedOrderedDataCollectionFactory shapedOrderedDataCollectionFactory,
            boolean caseSensitivity) {
        this.dataTypeResolver = dataTypeResolver;

        // The collection must exist before positions are nulled, so this order must stay; every
        // position then reports empty until it is set.
        this.nativeDataTypeAttributesCollection = shapedOrderedDataCollectionFactory
                .createShapedOrderedDataCollection();
        setAllNativeDataTypeAttributesToNull();
        setCaseSensitivity(caseSensitivity);
        this.shapedOrderedDataCollectionFactory = shapedOrderedDataCollectionFactory;
    } //NativeDataType

    ////////////////////
    //
    // public methods
    //
    ////////////////////

    public void setCaseSensitivity(boolean caseSensitivity) {
        this.caseInsensitive = !caseSensitivity;

    } //setCaseSensitivity			

    public void setAsCaseInsensitive() {
        setCaseSensitivity(INativeDataType.CaseSensitivityEnumeration.CASE_INSENSITIVE);

    } //setAsCaseInsensitive

    public void setAsCaseSensitive() {
        setCaseSensitivity(INativeDataType.CaseSensitivityEnumeration.CASE_SENSITIVE);

    } //setAsCaseSensitive

    public boolean isCaseSensitive() {
        return !isCaseInsensitive();

    } //isCaseSensitive	

    public boolean isCaseInsensitive() {
        return this.caseInsensitive;

    } //isCaseInsensitive

    private void setAllNativeDataTypeAttributesToNull() {
        for (int identifierPosition = 0; identifierPosition < this.nativeDataTypeAttributesCollection
                .getShapeSurfaceSize(); identifierPosition++) {
            // With a surface size of 3, positions 0, 1 and 2 are flagged null, so isEmpty returns
            // true for each.
            this.nativeDataTypeAttributesCollection.setNull(identifierPosition, true);
        } //for						
    } //setAllNativeDataTypeAttributesToNull

    public void setInteger(int identifierPosition, int integerValue) {
        this.nativeDataTypeAttributesCollection.setInteger(identifierPosition, integerValue);
        // Clearing the null flag after storing the value is what makes isEmpty return false;
        // setByte and setString follow the same pattern.
        this.nativeDataTypeAttributesCollection.setNull(identifierPosition, false);

    } //setInteger

    public int getInteger(int identifierPosition) {
        return this.nativeDataTypeAttributesCollection.getInteger(identifierPosition);

    } //getInteger

    public void setByte(int identifierPosition, byte byteValue) {
        this.nativeDataTypeAttributesCollection.setByte(identifierPosition, byteValue);
        this.nativeDataTypeAttributesCollection.setNull(identifierPosition, false);

    } //setByte

    public byte getByte(int identifierPosition) {
        return this.nativeDataTypeAttributesCollection.getByte(identifierPosition);

    } //getByte

    public void setString(int identifierPosition, String stringValue) {
        // Only the flag at call time counts: switching sensitivity later does not rewrite strings
        // already stored. For example, varchar is stored as VARCHAR, using the default locale. A
        // null string throws NullPointerException here when the instance is case-insensitive.
        if (this.caseInsensitive) {
            stringValue = stringValue.toUpperCase();
        } //if

        nativeDataTypeAttributesCollection.setString(identifierPosition, stringValue);
        this.nativeDataTypeAttributesCollection.setNull(identifierPosition, false);

    } //setString

    public String getString(int identifierPosition) {
        return this.nativeDataTypeAttributesCollection.getString(identifierPosition);

    } //getString

    public boolean isEmpty(int identifierPosition) {
        // Empty means the position's null flag is still set, either by the constructor or because
        // no setter has cleared it.
        return this.nativeDataTypeAttributesCollection.isNull(identifierPosition);

    } //isEmpty

    /**
     * 
     * @return The IDataTypeResolver object associated with the instance of the
     *         native data type
     */
    public IDataTypeResolver getDataTypeResolver() {
        return this.dataTypeResolver;

    } //getDataTypeResolver

    /**
     * Resolve the current value of the object to its appropriate generic data type.
     * 
     * @return IGenericDataType instance
     */
    public IGenericDataType resolve() {
        // The resolver receives this instance and reads its attributes by position; the default in
        // AbstractDataTypeResolver returns null.
        return this.dataTypeResolver.resolve(this);

    } //resolve

    public String toString() {
        // Rendering is left to the resolver, so the text depends on which resolver this instance
        // was built with.
        return this.dataTypeResolver.renderNativeDataType(this);

    } //toString

    private void copyDataCollectionTo(NativeDataType otherNativeDataType) {
        otherNativeDataType.nativeDataTypeAttributesCollection = this.nativeDataTypeAttributesCollection
                .copy();

    } //copyDataCollectionTo		

    public Object clone() {
        // Negating the stored flag turns it back into a sensitivity argument, so the clone keeps
        // the same casing rule; the fresh, all-null collection made by the constructor is then
        // replaced.
        NativeDataType clonedNativeDataType = new NativeDataType(this.dataTypeResolver,
                this.shapedOrderedDataCollectionFactory, !this.caseInsensitive);
        copyDataCollectionTo(clonedNativeDataType);
        return clonedNativeDataType;

    } //clone

    public INativeDataType cloneNativeDataType() {
        // The cast holds because clone returns a NativeDataType.
        return (INativeDataType) this.clone();

    } //cloneNativeDataType

} //NativeDataType
