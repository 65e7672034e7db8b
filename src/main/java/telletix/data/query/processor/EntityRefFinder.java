/*
 * Collects the distinct parent entity references of the entity expressions in an expression tree.
 * findEntityRefs runs a fresh finder over the scope and returns its list in first-seen order.
 */
package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.List;

import telletix.data.entity.ast.DefaultSwqlExpressionVisitor;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.SwqlExpression;

public class EntityRefFinder extends DefaultSwqlExpressionVisitor {

    private List<EntityRef> found = new ArrayList<EntityRef>();

    public EntityRefFinder() {
    }

    @Override
    public void visit(EntityExpression entityExpression) {
        // Expects every visited entity expression to have a property reference; duplicates are
        // detected with a linear contains check.
        if (!found.contains(entityExpression.getPropertyRef().getParent())) {
            found.add(entityExpression.getPropertyRef().getParent());
        }
    }

    public static List<EntityRef> findEntityRefs(SwqlExpression scope) {
        EntityRefFinder finder = new EntityRefFinder();
        scope.accept(finder);
        return finder.found;
    }

}
