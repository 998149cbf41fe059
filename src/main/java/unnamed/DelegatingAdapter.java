/*
 * A JSON adapter that either short-circuits or hands the work to a delegate it finds lazily.
 * readSkip and nullWrite bypass the delegate for input and output respectively. Otherwise, the
 * first read or write scans the engine's factory list. It uses the first factory after a skip-past
 * marker that returns an adapter for typeInfo, and caches it in delegate. read and write repeat
 * the same lookup, so whichever runs first fills the cache for both.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;

public final class DelegatingAdapter extends JsonAdapter {

    public final boolean readSkip;
    public final ExclusionFactory excluder;
    public final boolean nullWrite;
    public final JsonEngine factories;
    /**
     * Null until the first read or write that needs a delegate; once set, later calls skip the
     * factory scan.
     */
    public JsonAdapter delegate;

    public final TypeInfo typeInfo;

    public DelegatingAdapter(ExclusionFactory excluder, boolean readSkip, boolean nullWrite, JsonEngine factories, TypeInfo typeInfo) {
        this.excluder = excluder;
        this.readSkip = readSkip;
        this.nullWrite = nullWrite;
        this.factories = factories;
        this.typeInfo = typeInfo;
    }

    @Override
    public final Object read(JsonInput in) throws MalformedURLException, UnknownHostException, JsonSyntaxError {
        // When set, the JSON value is consumed without decoding and null is returned, and no
        // delegate is ever looked up.
        if(readSkip) {
            in.skipValue();
            return null;
        }
        JsonAdapter adapter = delegate;
        if(adapter == null) {
            JsonEngine engine = factories;
            List<JsonAdapterFactory> list = engine.factoryList;
            Object skipPast = this.excluder;
            // If this excluder is not registered in the list, the scan starts after the engine's
            // default skip-past marker instead.
            if(!list.contains(skipPast)) {
                skipPast = engine.defaultSkipPast;
            }

            // Uses the first factory after the skipped one that supports the type.
            boolean skipPastFound = false;
            // Example: with list [A, excluder, B, C], A and the excluder are passed over. If B
            // returns null and C returns an adapter, C is cached.
            for (JsonAdapterFactory candidate : list) {
                if (!skipPastFound) {
                    if (candidate == skipPast) {
                        skipPastFound = true;
                    }
                    continue;
                }
                adapter = candidate.create(engine, typeInfo);
                if(adapter != null) {
                    delegate = adapter;
                    break;
                }
            }

            // This is reached when the skip-past marker is absent from the list or every later
            // factory returns null. The failure is reported through the ComponentFactory helper.
            if(adapter == null) {
                ComponentFactory.throwIllegalArgumentWithValue(typeInfo, "GSON cannot serialize ");
                return null;
            }
        }
        return adapter.read(in);
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        // The output counterpart of readSkip: it writes a JSON null for every value, including
        // non-null ones.
        if(nullWrite) {
            out.nullValue();
            return;
        }
        // This is the same lookup as in read, and it shares the same cached delegate.
        JsonAdapter adapter = delegate;
        if(adapter == null) {
            JsonEngine engine = factories;
            List<JsonAdapterFactory> list = engine.factoryList;
            Object skipPast = this.excluder;
            if(!list.contains(skipPast)) {
                skipPast = engine.defaultSkipPast;
            }

            // Uses the first factory after the skipped one that supports the type.
            boolean skipPastFound = false;
            for (JsonAdapterFactory candidate : list) {
                if (!skipPastFound) {
                    if (candidate == skipPast) {
                        skipPastFound = true;
                    }
                    continue;
                }
                adapter = candidate.create(engine, typeInfo);
                if(adapter != null) {
                    delegate = adapter;
                    break;
                }
            }

            if(adapter == null) {
                ComponentFactory.throwIllegalArgumentWithValue(typeInfo, "GSON cannot serialize ");
                return;
            }
        }
        adapter.write(out, value);
    }

}
