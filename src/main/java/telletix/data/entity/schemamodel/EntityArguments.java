/*
 * Parses an arguments XML element into a dictionary of argument children and exposes them for
 * iteration, counting and lookup by key. Each argument child is built with this element as its
 * parent, parsed in full and then added. The dictionary is created only on the first call to
 * getArguments, so count, iterator and containsArgument each treat a missing dictionary as empty
 * rather than creating it.
 */
package telletix.data.entity.schemamodel;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;

public class EntityArguments extends SchemaElement implements Iterable<EntityArgument>
{
    private SchemaElementDictionary<EntityArgument> arguments;

    public EntityArguments(SchemaElement parent)
    {
        super(parent);
    }

    @Override
    public String getXmlElementName()
    {
        return "arguments";
    }

    public SchemaElementDictionary<EntityArgument> getArguments()
    {
        if (arguments == null)
        {
            arguments = new SchemaElementDictionary<EntityArgument>();
        }

        return arguments;
    }

    /**
     * An empty list iterator is returned so that iterating does not create the dictionary.
     */
    public Iterator<EntityArgument> iterator()
    {
        if (arguments != null)
        {
            return arguments.iterator();
        }
        else
        {
            return new ArrayList<EntityArgument>(0).iterator();
        }
    }

    public int count()
    {
        if (arguments == null)
        {
            return 0;
        }

        return arguments.count();
    }

    public boolean containsArgument(String argument)
    {
        // Returns false if no argument was ever added, like count and iterator.
        return arguments != null && arguments.containsKey(argument);
    }

    /**
     * Child elements go to the base class first; only an argument element the base class declines
     * is parsed here, and any other element name returns false.
     */
    @Override
    protected boolean handleElement(ParserContext parserContext)
            throws XMLStreamException
    {
        if (super.handleElement(parserContext))
        {
            return true;
        }

        if (canHandleElement(parserContext.getReader(), "argument"))
        {
            handleArgument(parserContext);
        }
        else
        {
            return false;
        }
        return true;
    }

    private void handleArgument(ParserContext parserContext)
            throws XMLStreamException
    {
        EntityArgument argument = new EntityArgument(this);
        argument.parse(parserContext);
        getArguments().add(argument);
    }
}
