// Stands in for the Baidu search SDK's PoiDetailResult; the stand-in search never gives details.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
