/*
 * Defines a serializable configuration that builds a graph through builders and tracks which
 * vertices are in focus. The nested VoidGraphConfiguration makes every change a no-op and answers
 * every query with zero, null or empty values, so it never has focus.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertexConsumer;

import java.io.Serializable;

public interface IGraphConfiguration extends IAcceptGraphBuilder, Serializable {
 
    void defocus();

    void focus(IGraphVertex focalGraphVertectObject);

    void focus(IGraphVertex[] focalGraphVertexObjects);

    byte getFocalGraphVertexClass();

    byte[] getFocalGraphVertexClasses();

    IGraphVertex getFocalGraphVertexObject();

    void enumerateFocalGraphVertexObjects(IGraphVertexConsumer graphVertexConsumer);

    IGraphVertex[] getFocalGraphVertexObjects();

    IGraphVertex[] getFocalGraphVertexObjects(byte focalGraphVertexClass);

    IGraphVertex[] focus();

    boolean hasFocus();

    boolean hasNoFocus();

    /**
     * A class nested in an interface is implicitly public and static, so it can be created without
     * an enclosing instance.
     */
    class VoidGraphConfiguration implements IGraphConfiguration {
        public void construct(IGraphBuilder[] builders) {
            // do nothing
        }

        public void defocus() {
            // do nothing
        }

        public void focus(IGraphVertex focalGraphVertectObject) {
            // do nothing
        }

        public void focus(IGraphVertex[] focalGraphVertexObject) {
            // do nothing
        }

        public byte getFocalGraphVertexClass() {
            return 0;
        }

        public byte[] getFocalGraphVertexClasses() {
            // Returns a one-element array holding 0, which matches getFocalGraphVertexClass.
            return new byte[1];
        }

        public IGraphVertex getFocalGraphVertexObject() {
            return null;
        }

        public void enumerateFocalGraphVertexObjects(IGraphVertexConsumer graphVertexConsumer) {
            // do nothing
        }

        public IGraphVertex[] getFocalGraphVertexObjects() {
            // Returns an empty array instead of null, unlike GraphConfiguration with no focus,
            // where this is null.
            return new IGraphVertex[0];
        }

        public IGraphVertex[] getFocalGraphVertexObjects(byte focalGraphVertexClass) {
            return new IGraphVertex[0];
        }

        public IGraphVertex[] focus() {
            return new IGraphVertex[0];
        }

        public boolean hasFocus() {
            return false;
        }

        public boolean hasNoFocus() {
            // Always true, because hasFocus is always false here.
            return ! hasFocus();
        }
    }
}
