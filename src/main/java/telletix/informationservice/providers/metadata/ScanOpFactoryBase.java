/*
 * Abstract factory: subclasses build a scan operator for given referenced properties.
 */
package telletix.informationservice.providers.metadata;

import java.util.List;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.query.physicalqueryplan.ScanOp;

public abstract class ScanOpFactoryBase
{
  public abstract ScanOp makeScanOp(List<PropertyRef> referencedProperties);
}
