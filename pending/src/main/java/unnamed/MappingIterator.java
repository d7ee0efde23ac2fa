/*
 * Iterator adapter on am4 whose a passes each element through the mapper's apply.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator extends am4 {
    public final ec1 mapper;

    public MappingIterator(Iterator iterator, ec1 mapper) {
        super(iterator);
        this.mapper = mapper;
    }

    @Override
    public final Object a(Object value) {
        return mapper.apply(value);
    }
}
