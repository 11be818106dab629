package android.databinding;

/** The app-level mapper DataBindingUtil uses: the app's mapper and the mappers it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() throws ReflectiveOperationException {
        // by name, so builds of the bundled libraries alone (-P libs) need not compile the app
        addMapper((DataBinderMapper) Class.forName("com.velrifen.icasa.DataBinderMapperImpl").newInstance());
    }
}
