/*
 * Copies a SWQL expression tree through the duplicator base class and renames entity references
 * and source aliases found in a lookup map. The static rewrite method builds a rewriter for one
 * map and casts the visitor's result back to the caller's expression type.
 */
package telletix.informationservice.providers.postgresql;

import java.util.Map;

import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.query.processor.ParseTreeDuplicatorNoState;

// This class replaces entity names in SwqlExpression according to provided dictionary
public class ExpressionRewriter extends ParseTreeDuplicatorNoState {
    private final Map<String, String> entityMap;

    public ExpressionRewriter(Map<String, String> entityMap) {
        this.entityMap = entityMap;
    }

    public static <T extends SwqlExpression> T rewrite(T statement, Map<String, String> entityMap) {
        ExpressionRewriter rewriter = new ExpressionRewriter(entityMap);
        // The cast is unchecked, so a visitor result of another node type fails only where the
        // caller uses it as T.
        return (T)statement.accept(rewriter);
    }

    @Override
    public SwqlExpression Visit(EntityExpression entityExpression) {
        // Only a defined entity whose name is a key is renamed, and the member is kept, e.g. map
        // {A→B} turns A.Name into B.Name; anything else is returned as the same object.
        if (entityExpression.isEntityDefined() && entityMap.containsKey(entityExpression.getEntity()))
            return new EntityExpression(entityMap.get(entityExpression.getEntity()), entityExpression.getMember());
        else
            return entityExpression;
    }

    @Override
    public SwqlExpression Visit(SourceExpression source) {
        // When the alias is renamed, the same inner expression object is reused; otherwise the
        // base class duplicates the source.
        if (source.getAliasDefined() && entityMap.containsKey(source.getAlias()))
            return new SourceExpression(source.getExpression(), entityMap.get(source.getAlias()));
        else
            return super.Visit(source);
    }
}
