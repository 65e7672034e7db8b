/*
 * Acts as the parentless root that holds the provider elements parsed from provider children. The
 * dictionary is created lazily on the first add or getProviders call. Count, get and iterator
 * treat a missing dictionary as empty, so resolve and serialize simply loop over this object.
 */
package telletix.data.entity.schemamodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ProvidersElement extends SchemaElement implements Iterable<ProviderElement>
{
	private SchemaElementDictionary<ProviderElement> _providers;
	/**
	 * This shared read-only list supplies an iterator when there are no providers, so iteration
	 * never touches a null dictionary.
	 */
	private final static List<ProviderElement> emptyList = Collections.unmodifiableList(new ArrayList<ProviderElement>(0));

	public ProvidersElement()
	{
		super(null);
	}

	public String getXmlElementName()
	{
		return "providers";
	}

	public ProviderElement get(int index)
	{
		// With no providers, any index, even 0, throws IllegalArgumentException; otherwise the
		// index goes straight to the dictionary.
		if (count() == 0)
		{
			throw new IllegalArgumentException("index is out of range");
		}

		return _providers.get(index);
	}

	public int count()
	{
		if (_providers == null)
		{
			return 0;
		}
		
		return _providers.count();
	}
	
	public SchemaElementDictionary<ProviderElement> getProviders()
	{
		if (_providers == null)
		{
			_providers = new SchemaElementDictionary<ProviderElement>();
		}

		return _providers;
	}

	protected boolean handleElement(ParserContext context) throws XMLStreamException
	{
		if (super.handleElement(context))
		{
			return true;
		}

		if (canHandleElement(context.getReader(), "provider"))
		{
			handleProviderElement(context);
			return true;
		}

		return false;
	}

	private void handleProviderElement(ParserContext context) throws XMLStreamException
	{
		ProviderElement provider = new ProviderElement(this);
		provider.parse(context);
		getProviders().add(provider);
	}

	public void resolve(ResolveContext context)
	{
		for(ProviderElement provider : this)
		{
			provider.resolve(context);
		}
	}
	
	protected void serializeContent(XMLStreamWriter writer)
			throws XMLStreamException
	{
		for(ProviderElement provider : this)
		{
			provider.serialize(writer);
		}
	}

	/**
	 * Writes no attributes and, unlike ProviderElement, does not call the base version.
	 */
	protected void serializeStartElementAttributes(XMLStreamWriter writer)
			throws XMLStreamException
	{
	}

	@Override
	public Iterator<ProviderElement> iterator()
	{
		if (count() > 0)
		{
			return _providers.iterator();
		}
		else
		{
			return emptyList.iterator();
		}
	}
}
