/*
 * Stateless plan op that marks JSON output. Its Accept overrides route visitors to the
 * JsonReturnOp overloads, whose defaults only visit the node's children, so a visitor handles it
 * by overriding those.
 */
package telletix.data.query.logicalqueryplan;

public class JsonReturnOp extends Op {
	
	public JsonReturnOp()
	{
	}
	
	  @Override
	  public <T> T Accept(OpVisitorOfT<T> visitor, Node node)
	  {
	    if (visitor == null) throw new IllegalArgumentException("visitor");
	    if (node == null) throw new IllegalArgumentException("node");
	    return visitor.Visit(this, node);
	  }
		  
	  @Override
	  public void Accept(OpVisitor visitor, Node node) {
		if (visitor == null) throw new IllegalArgumentException("visitor");
		if (node == null) throw new IllegalArgumentException("node");
		visitor.Visit(this, node);
	  }
	

}
