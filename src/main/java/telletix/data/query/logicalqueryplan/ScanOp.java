package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.EntityRef;

//Operator that fetches data from a table or a pass-through view
//This is the leaf-node in our query plan
public class ScanOp extends Op {
    /**
     * Set once in the constructor with no null check; XmlDumper reads its alias and table, so a
     * null here fails only when the plan is dumped.
     */
    private EntityRef entityRef;

    public ScanOp(EntityRef entityRef) {
        this.entityRef = entityRef;
    }

    public EntityRef getEntityRef() {
        return entityRef;
    }

    /**
     * Both Accept overloads reject a null visitor or node before dispatch, so a visitor's Visit
     * method can assume both arguments are non-null.
     */
    public <T> T Accept(OpVisitorOfT<T> visitor, Node node) {
        if (visitor == null) throw new IllegalArgumentException("visitor");
        if (node == null) throw new IllegalArgumentException("node");

        return visitor.Visit(this, node);
    }

    public void Accept(OpVisitor visitor, Node node) {
        if (visitor == null) throw new IllegalArgumentException("visitor");
        if (node == null) throw new IllegalArgumentException("node");

        visitor.Visit(this, node);
    }
}
