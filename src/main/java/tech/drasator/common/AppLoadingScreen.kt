/*
 * Covers the whole screen with a translucent gray layer and centres a white spinner above the text
 * "Setting up your home screen". It takes no parameters, so the @Preview annotation can render it
 * as it is.
 */
package tech.drasator.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.drasator.R

@Preview
@Composable
fun AppLoadingScreen(){
    Box(modifier =  Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.gray).copy(alpha = 0.3f)),
        contentAlignment = Alignment.Center) {
        Column(modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            CircularProgressIndicator(modifier = Modifier
                .size(80.dp)
                .padding(16.dp),
                color = Color.White)
            Text(text = "Setting up your home screen",
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
}
