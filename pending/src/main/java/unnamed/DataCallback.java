package unnamed;

import java.util.List;

public interface DataCallback {
    void onResult(DataResult result, ControllerInfo controllerInfo, List data);
}
