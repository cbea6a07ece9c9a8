// Stand-in for Glide's DiskCacheStrategy (Glide is not served here); NONE turns Coil's disk cache off.
package com.bumptech.glide.load.engine

enum class DiskCacheStrategy { ALL, NONE, DATA, RESOURCE, AUTOMATIC }
