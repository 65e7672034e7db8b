/*
 * Cross-product operator over its first two children. It builds the combined field layout once,
 * when first needed, and hands it to a CrossProductIterator.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;

public class CrossProductOp extends OpBase {

    /**
     * Null until first needed; it is built by getFieldMetadata or iterator, whichever runs first,
     * and then reused.
     */
    private FieldMetadata[] fieldMetadata = null;

    @Override
    public List<FieldMetadata> getFieldMetadata() 
    {
        if (fieldMetadata == null) {
            buildFieldMetadata();
        }

        // Expose a fixed size list of the field metadata
        return Arrays.asList(fieldMetadata);
    }

    @Override
    public Iterator<Tuple> iterator () 
    {
        if (fieldMetadata == null) {
            buildFieldMetadata();
        }
        return new CrossProductIterator(fieldMetadata, super.getChildren().get(0), super.getChildren().get(1));
    }

    private void buildFieldMetadata() 
    {
        int columns = super.getChildren().get(0).getFieldMetadata().size() + super.getChildren().get(1).getFieldMetadata().size();

        fieldMetadata = new FieldMetadata[columns];

        // The first child's fields come first, unchanged
        
        for (int i = 0; i < super.getChildren().get(0).getFieldMetadata().size(); i++) {
            // The left side's metadata objects are reused as they are, since their ordinals
            // already match.
            fieldMetadata[i] = super.getChildren().get(0).getFieldMetadata().get(i);
        }
        
        int offset = super.getChildren().get(0).getFieldMetadata().size();
        for (int i = 0; i < super.getChildren().get(1).getFieldMetadata().size(); i++) {
            // Right-side fields keep their name and type but get ordinals shifted past the left
            // side; with 3 left fields, two right fields become ordinals 3 and 4.
            fieldMetadata[offset + i] = new FieldMetadata(offset + i, super.getChildren().get(1).getFieldMetadata().get(i).getName(), super.getChildren().get(1).getFieldMetadata().get(i).getFieldType());
        }
    }
    
}
