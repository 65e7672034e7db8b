package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.utility.StringUtil;

/**
 * A typed property of a schema type. Attributes the parser does not recognise are stored as
 * metadata rather than rejected.
 */
public class Property extends SchemaElement {
	// Fields
	private String _typeName;
	private boolean _isMetric = false;
    private boolean _isKey = false;
    private boolean _injected = false;
	/**
	 * The string attributes start as "" so that getAttributeValue treats them as unset and accepts
	 * one value from the source.
	 */
	private String _units = "";
	private String _defaultValue = "";
    private String _minValue = "";
    private String _maxValue = "";
    private String[] _values = null;
    private boolean _isSortable = true;
    private boolean _groupBy = false;
    private boolean _filterBy = false;
	private MetaDataCollection _metaData;

    ///<summary>
     ///The constructor. Creates a Property object.
    ///</summary>
	protected Property(SchemaElement parent) {
		super(parent);
	}

	/**
	 * The name is passed to the base constructor before it is checked here.
	 */
	public Property(SchemaType parent, String name, String typeName) {
		super(parent, name);

		if (name == null) throw new IllegalArgumentException("name is null");
		if (name.length() == 0) throw new IllegalArgumentException("name is empty");

		if (typeName == null) throw new IllegalArgumentException("typeName is null");
		if (typeName.length() == 0) throw new IllegalArgumentException("type name is empty");

		_typeName = typeName;
		_isMetric = false;
	}

	public Property(String name, String typeName) {
		this(null, name, typeName);
	}

	// Properties
	@Override
	public String getXmlElementName() {
		return "property";
	}

	public MetaDataCollection getMetaData() {
		// Created lazily so properties without metadata attributes allocate no collection.
		if (_metaData == null) {
			_metaData = new MetaDataCollection();
		}
		return _metaData;
	}

    ///<summary>
    ///Returns the name of the primitive type of the Property, such as "Int32" or "Int64".
    ///</summary>
	public String getTypeName() {
		return _typeName;
	}

	public void setTypeName(String value) {
		_typeName = value;
	}

    ///<summary>
    ///Returns true when the Property is a metric.
    ///</summary>
	public boolean isMetric() {
		return _isMetric;
	}

	public void setIsMetric(boolean value) {
		_isMetric = value;
	}

    ///<summary>
    ///Returns a string containing the Property's units.
    ///</summary>
	public String getUnits() {
		return _units;
	}

	public void setUnits(String value) {
		_units = value;
	}

    ///<summary>
    ///Returns true when the Property is a key Property.
    ///</summary>
	public boolean isKey() {
		return _isKey;
	}

	public void setIsKey(boolean value) {
		_isKey = value;
	}

    ///<summary>
    ///Returns true when the Property's <see cref="Group By" /> attribute is true.
    ///</summary>
	public boolean getGroupBy() {
		return _groupBy;
    }

	public void setGroupBy(boolean value) {
		_groupBy = value;
    }
    ///<summary>
    ///Returns true when the Property's <see cref="Filter By" /> attribute is true.
    ///</summary>
	public boolean getFilterBy() {
		return _filterBy;
    }

	public void setFilterBy(boolean value) {
		_filterBy = value;
    }

    ///<summary>
    ///Returns a string that contains the Property's default value.
    ///</summary>
	public String getDefaultValue() {
		return _defaultValue;
	}

	public void setDefaultValue(String value) {
		_defaultValue = value;
	}

    ///<summary>
    ///Returns a string that contains the Property's minimum value.
    ///</summary>
	public String getMinValue() {
        return _minValue;
    }

	public void setMinValue(String value) {
        _minValue = value;
    }

    ///<summary>
    ///Returns the Property's maximum value as a string.
    ///</summary>
	public String getMaxValue() {
        return _maxValue;
    }

	public void setMaxValue(String value) {
         _maxValue = value;
    }

    ///<summary>
    ///Returns an array that contains the Property's values.
    ///</summary>
    public String[] getValues()
    {
        return _values;
    }

    public void setValues(String[] value)
    {
        _values = value;
    }

    ///<summary>
    ///Returns true when the Property's <see cref="Sortable" /> attribute is true.
    ///</summary>
    public boolean isSortable() {
        return _isSortable;
    }

    public void setIsSortable(boolean value) {
        _isSortable = value;
    }

    ///<summary>
    ///Returns true when the Property's dateTimeKind metadata is UTC.
    ///</summary>
    public boolean isUtc() {
        // The key compares case-insensitively and so does the value, so "UTC" and "utc" both
        // count.
        if (this.getMetaData().containsKey("dateTimeKind")) {
            MetaData data = this.getMetaData().get("dateTimeKind");
            if (data.getValue().equalsIgnoreCase("utc"))
                return true;
        }
        return false;
    }

    ///<summary>
    /// Returns true if the property is injected by a relationship.
    ///</summary>
    public boolean isInjectedByRelationship() {
        return _injected;
    }
    public void setIsInjectedByRelationship(boolean value) {
        _injected = value;
    }

	// Methods
	@Override
	protected boolean handleAttribute(int attributeIndex, ParserContext parserContext) {
		if (super.handleAttribute(attributeIndex, parserContext)) {
			return true;
		}

		if (canHandleAttribute(attributeIndex, parserContext.getReader(), "type")) {
			_typeName = parserContext.getAttributeValue(attributeIndex, _typeName);
			return true;
		}

		if (canHandleAttribute(attributeIndex, parserContext.getReader(), "metric")) {
			// Boolean.parseBoolean returns false for anything but "true" in any case, and repeats
			// are not reported as already defined.
			_isMetric = Boolean.parseBoolean(parserContext.getReader().getAttributeValue(attributeIndex));
			return true;
		}

		if (canHandleAttribute(attributeIndex, parserContext.getReader(), "key")) {
			_isKey = Boolean.parseBoolean(parserContext.getReader().getAttributeValue(attributeIndex));
			return true;
		}

		if (canHandleAttribute(attributeIndex, parserContext.getReader(), "units")) {
			_units = parserContext.getAttributeValue(attributeIndex, _units);
			return true;
		}
		
        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "defaultValue")) {
            _defaultValue = parserContext.getAttributeValue(attributeIndex, _defaultValue);
            return true;
        }

        // Like the branches above, the maxValue and minValue branches return true once the value
        // is stored.
        if (canHandleAttribute(attributeIndex, parserContext.getReader(), "maxValue")) {
            _maxValue = parserContext.getAttributeValue(attributeIndex, _maxValue);
            return true;
        }
		else if (canHandleAttribute(attributeIndex, parserContext.getReader(), "minValue")) {
            _minValue = parserContext.getAttributeValue(attributeIndex, _minValue);
            return true;
        }
		else if (canHandleAttribute(attributeIndex, parserContext.getReader(), "sortable")) {
            _isSortable = Boolean.parseBoolean(parserContext.getReader().getAttributeValue(attributeIndex));
            return true;
        }
        else if (canHandleAttribute(attributeIndex, parserContext.getReader(), "groupBy")) {
            _groupBy = Boolean.parseBoolean(parserContext.getReader().getAttributeValue(attributeIndex));
            return true;
        }
        else if (canHandleAttribute(attributeIndex, parserContext.getReader(), "filterBy")) {
            _filterBy = Boolean.parseBoolean(parserContext.getReader().getAttributeValue(attributeIndex));
            return true;
        }
        else {
            // Reached only when no named attribute matches; every leftover attribute becomes
            // metadata, so nothing reaches the final return from here.
            if (handleMetaData(attributeIndex, parserContext)) return true;
        }

		    return false;
	}

	private boolean handleMetaData(int attributeIndex, ParserContext parserContext) {
		String name = parserContext.getReader().getAttributeLocalName(attributeIndex);
		String value = parserContext.getReader().getAttributeValue(attributeIndex);

		MetaData data = new MetaData(name, value);
		// A repeated metadata name replaces the earlier value, compared case-insensitively.
		this.getMetaData().add(data);

		return true;
	}

	@Override
	protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException {
		super.serializeStartElementAttributes(writer);

		writer.writeAttribute("type", _typeName);

		// False booleans, a true sortable and empty strings are left out of the output. Values
		// are not written; no attribute reads them.
		if (_isMetric) {
			writer.writeAttribute("metric", Boolean.toString(_isMetric));
		}

		if (_isKey) {
			writer.writeAttribute("key", Boolean.toString(_isKey));
		}

        if (_groupBy) {
            writer.writeAttribute("groupBy", Boolean.toString(_groupBy));
        }

        if (_filterBy) {
            writer.writeAttribute("filterBy", Boolean.toString(_filterBy));
        }

		if (!StringUtil.isNullOrEmpty(_units)) {
			writer.writeAttribute("units", _units);
		}

		if (!StringUtil.isNullOrEmpty(_defaultValue)) {
			writer.writeAttribute("defaultValue", _defaultValue);
		}

		if (!StringUtil.isNullOrEmpty(_maxValue)) {
			writer.writeAttribute("maxValue", _maxValue);
		}

		if (!StringUtil.isNullOrEmpty(_minValue)) {
			writer.writeAttribute("minValue", _minValue);
		}

		if (!_isSortable) {
			writer.writeAttribute("sortable", Boolean.toString(_isSortable));
		}

		if (_metaData != null) {
			for (MetaData data : _metaData.values()) {
				writer.writeAttribute(data.getKey(), data.getValue());
			}
		}
	}
}
