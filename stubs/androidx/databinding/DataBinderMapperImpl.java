// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates per app:
// the merged mapper that DataBindingUtil asks, holding the app module's mapper xyz.lorvaria.pay.DataBinderMapperImpl.
// The app's mapper is found by name, as the runtime finds the mappers of feature modules, so that this runtime
// builds while the widget's bindings come into the build one by one.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("xyz.lorvaria.pay.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // no app mapper in this build: no layout binds
        }
    }
}
